// Stand-in for B4A's LayoutBuilder: loads a layout by name into a parent view and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;
	private static float scale;
	public static void loadLayout(String name, ViewGroup parent) {
		android.content.Context context = parent.getContext();
		// This stub reads layouts as Android layout resources, while B4A reads its .bal layout
		// files from the app's assets.
		View root = LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, false);
		parent.addView(root);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		collect(root, views);
		// The parent's size, or the screen's while the parent is not laid out yet.
		DisplayMetrics screen = context.getResources().getDisplayMetrics();
		width = parent.getWidth() > 0 ? parent.getWidth() : screen.widthPixels;
		height = parent.getHeight() > 0 ? parent.getHeight() : screen.heightPixels;
		scale = screen.density;
		try {
			Class.forName("ct.crypto.designerscripts.LS_" + name).getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, scale);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private static void collect(View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (view.getTag() != null)
			views.put(view.getTag().toString(), new ViewWrapperAndAnchor(view));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), views);
	}
	public static void setScaleRate(double rate) { scaleRate = rate; }
	// B4A's auto-scale rule: scale = 1 + rate * ((Width + Height) / ((320 + 430) * Scale) - 1).
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + scaleRate * ((width + height) / ((320 + 430) * scale) - 1);
		// Only position and size are scaled here; B4A's AutoScaleAll also scales text size.
		for (ViewWrapperAndAnchor view : views.values()) {
			ViewWrapper vw = view.vw;
			vw.setLeft((int) (vw.getLeft() * s));
			vw.setTop((int) (vw.getTop() * s));
			vw.setWidth((int) (vw.getWidth() * s));
			vw.setHeight((int) (vw.getHeight() * s));
		}
	}
	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;
		ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper((AbsoluteLayout.LayoutParams) view.getLayoutParams());
		}
	}
	// A view's designer position, in pixels within its parent.
	public static class ViewWrapper {
		private final AbsoluteLayout.LayoutParams lp;
		ViewWrapper(AbsoluteLayout.LayoutParams lp) { this.lp = lp; }
		public int getLeft() { return lp.x; }
		public void setLeft(int left) { lp.x = left; }
		public int getTop() { return lp.y; }
		public void setTop(int top) { lp.y = top; }
		public int getWidth() { return lp.width; }
		public void setWidth(int width) { lp.width = width; }
		public int getHeight() { return lp.height; }
		public void setHeight(int height) { lp.height = height; }
	}
}
