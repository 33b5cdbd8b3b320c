package me.garbevo.money.ui;

import android.net.Uri;

import de.greenrobot.event.EventBus;
import me.garbevo.money.event.TimeTaskActionEvent;

/**
 * The page's calls to the app: it opens moneyapp://ACTION?... links, which the web view client
 * hands here instead of loading them.
 * <ul>
 * <li>task?taskid&amp;tasktype&amp;action&amp;token&amp;callback: a step of an app-trial task
 * (TimeTaskActionEvent); the answer goes to the JS function callback.</li>
 * <li>avatar?callback: choose, crop and upload a new avatar; its URL goes to callback.</li>
 * <li>browser?title&amp;url: the page in the app's browser.</li>
 * </ul>
 */
class JsBridge {
    static final String SCHEME = "moneyapp";

    /** True when the link was a call to the app, which is then made. */
    static boolean handle(BaseActivity activity, String url) {
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        String action = uri.getHost();
        if ("task".equals(action)) {
            int taskAction;
            try {
                taskAction = Integer.parseInt(uri.getQueryParameter("action"));
            } catch (NumberFormatException e) {
                return true;
            }
            EventBus.getDefault().post(new TimeTaskActionEvent(uri.getQueryParameter("taskid"),
                    uri.getQueryParameter("tasktype"), taskAction,
                    uri.getQueryParameter("token"), uri.getQueryParameter("callback")));
        } else if ("avatar".equals(action)) {
            HeadImageSelectActivity.showImageSourceSelectDialog(activity, uri.getQueryParameter("callback"));
        } else if ("browser".equals(action)) {
            BrowserActivity.showPage(activity, uri.getQueryParameter("title"), uri.getQueryParameter("url"));
        }
        return true;
    }
}
