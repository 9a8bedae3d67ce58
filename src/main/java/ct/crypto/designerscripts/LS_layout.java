/*
 * After scaling the views at rate 0.3, lines up four menu panels from left to right and gives each
 * panel's icon and label the first panel's width. It then centres a logo and puts a label under
 * it. Each panel's left edge is read from the previous panel's left plus width, so the statements
 * must run in this order.
 */
package ct.crypto.designerscripts;

public class LS_layout {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> Parent, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Parent);

// The first panel is a quarter of panelmenu, while the other three are a quarter of the whole
// Width; with panelmenu and screen both 1080 wide, each panel is 270.
Parent.get((Object)("panelwatchlist")).vw.setWidth((int)((Parent.get((Object)("panelmenu")).vw.getWidth()*0.25)));
Parent.get((Object)("iconwatchlist")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("lblwatchlist")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("panelportfolio")).vw.setLeft((int)((Parent.get((Object)("panelwatchlist")).vw.getLeft()+Parent.get((Object)("panelwatchlist")).vw.getWidth())));
Parent.get((Object)("panelportfolio")).vw.setWidth((int)((1*Width)*0.25));
Parent.get((Object)("iconportfolio")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("lblportfolio")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("panelnews")).vw.setLeft((int)((Parent.get((Object)("panelportfolio")).vw.getLeft()+Parent.get((Object)("panelportfolio")).vw.getWidth())));
Parent.get((Object)("panelnews")).vw.setWidth((int)((1*Width)*0.25));
Parent.get((Object)("iconnews")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("lblnews")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("panelmarket")).vw.setLeft((int)((Parent.get((Object)("panelnews")).vw.getLeft()+Parent.get((Object)("panelnews")).vw.getWidth())));
Parent.get((Object)("panelmarket")).vw.setWidth((int)((1*Width)*0.25));
Parent.get((Object)("iconmarket")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("lblmarket")).vw.setWidth(Parent.get((Object)("panelwatchlist")).vw.getWidth());
Parent.get((Object)("imglogo")).vw.setTop((int)((150d)*Scale));
// The left edge sits 75*Scale left of the centre, which centres imglogo only if its width is
// 150*Scale.
Parent.get((Object)("imglogo")).vw.setLeft((int)((0.5*Width)-(75d)*Scale));
Parent.get((Object)("lbl1")).vw.setTop((int)((Parent.get((Object)("imglogo")).vw.getTop()+Parent.get((Object)("imglogo")).vw.getHeight())+(5d)*Scale));
return;
}
}
