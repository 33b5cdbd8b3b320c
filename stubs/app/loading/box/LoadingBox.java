// Stand-in for the LoadingBox library (not served here): covers a target view with a loading
// message or with one of the views added by tag, and uncovers it again.
package app.loading.box;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class LoadingBox {
    private final FrameLayout frame;
    private final LinearLayout loading;
    private final TextView message;
    private final Map<String, View> custom = new HashMap<>();

    /** Puts the target inside a frame that can lay a cover over it. */
    public LoadingBox(Context context, View target) {
        frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context));
        message = new TextView(context);
        loading.addView(message);
        cover(loading);
    }

    private void cover(View view) {
        view.setVisibility(View.GONE);
        view.setClickable(true);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setLoadingMessage(String text) {
        message.setText(text);
    }

    public void showLoading() {
        hideAll();
        loading.setVisibility(View.VISIBLE);
    }

    public void addCustomView(View view, String tag) {
        custom.put(tag, view);
        cover(view);
    }

    public void showCustomView(String tag) {
        hideAll();
        custom.get(tag).setVisibility(View.VISIBLE);
    }

    public void hideAll() {
        loading.setVisibility(View.GONE);
        for (View view : custom.values()) {
            view.setVisibility(View.GONE);
        }
    }
}
