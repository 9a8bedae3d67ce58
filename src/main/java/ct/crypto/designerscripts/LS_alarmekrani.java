/*
 * Positions the header labels of a layout after scaling every view at rate 0.3, placing them by
 * the scroll view's width and the screen width.
 */
package ct.crypto.designerscripts;

public class LS_alarmekrani {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> Parent, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Parent);

// Reads the already scaled scroll width, so with width 600 and Scale 2 the label starts at 300 -
// 140 = 160.
Parent.get((Object)("lblh2")).vw.setLeft((int)((0.5*Parent.get((Object)("scrollalarmlar")).vw.getWidth())-(70*Scale)));
Parent.get((Object)("lblh1")).vw.setLeft((int)((5d)*Scale));
Parent.get((Object)("lblh1")).vw.setWidth((int)((120d)*Scale));
Parent.get((Object)("lblh1")).vw.setHeight((int)((30d)*Scale));
Parent.get((Object)("lblh1")).vw.setTop((int)(0d));
Parent.get((Object)("lblh3")).vw.setTop((int)(0d));
Parent.get((Object)("lblh3")).vw.setWidth((int)((50d)*Scale));
Parent.get((Object)("lblh3")).vw.setHeight((int)((30d)*Scale));
// The label is 50*Scale wide and starts 60*Scale from the right edge, so it keeps a 10*Scale right
// margin.
Parent.get((Object)("lblh3")).vw.setLeft((int)((1*Width)-(60d)*Scale));
return;
}
}
