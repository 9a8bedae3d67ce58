/*
 * Scales every view of the layout at rate 0.3 and makes no further adjustments.
 */
package ct.crypto.designerscripts;

public class LS_grafikdetay {

public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> Parent, int Width, int Height, float Scale)
{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.300);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(Parent);

return;
}
}
