/*
 * Scales the layout at rate 0.3, then spreads two panels across the width with three equal gaps.
 */
package ct.crypto.designerscripts;

public class LS_eklemeekrani {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> Parent, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Parent);

// The gap is the width left after two panelfiat widths, split three ways; with Width 900 and panel
// 300 the gap is 100, so panelfiat sits at 100 and panelpair at 500.
Parent.get((Object)("panelfiat")).vw.setLeft((int)((((1*Width)-(2*Parent.get((Object)("panelfiat")).vw.getWidth()))/(double)3)));
Parent.get((Object)("panelpair")).vw.setLeft((int)((Parent.get((Object)("panelfiat")).vw.getLeft()+Parent.get((Object)("panelfiat")).vw.getWidth())+((1*Width)-(2*Parent.get((Object)("panelfiat")).vw.getWidth()))/(double)3));
return;
}
}
