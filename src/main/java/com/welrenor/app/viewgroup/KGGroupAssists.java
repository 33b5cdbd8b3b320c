/*
 * Lists group-assist entries, each with a live remaining-time text. init creates a Handler on the
 * current thread and loads the language strings. bindView rebuilds one data-bound row per entry,
 * records the bind time and starts a CountdownThread if none is running. Each message the handler
 * receives recomputes every row's time. stopCountdown sets the stopped flag and drops the thread
 * reference.
 */
package com.welrenor.app.viewgroup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import com.welrenor.app.R;
import com.welrenor.app.bean.KGLanguages;
import com.welrenor.app.databinding.ViewGroupAssistUserBinding;
import com.welrenor.app.databinding.ViewGroupAssistsBinding;
import com.welrenor.app.manager.LanguageManager;
import com.welrenor.app.net.body.bean.GroupAssistBean;

import java.util.ArrayList;
import java.util.List;

public class KGGroupAssists extends KGViewGroup implements Handler.Callback {
    private static final String TAG = KGGroupAssists.class.getSimpleName();
    OnGroupJoinListener onGroupJoinListener;
    private ViewGroupAssistsBinding binding;
    private KGLanguages languages;
    private List<ViewGroupAssistUserBinding> itemBindings;
    private CountdownThread countdownThread;
    /**
     * Time of the last bindView in milliseconds. Each row's stop_second is counted down from this
     * moment, not from when the data was fetched.
     */
    private long startTime;
    Handler handler;
    boolean stopped;

    public void setOnGroupJoinListener(OnGroupJoinListener onGroupJoinListener) {
        this.onGroupJoinListener = onGroupJoinListener;
    }

    public KGGroupAssists(Context context) {
        super(context);
    }

    public KGGroupAssists(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KGGroupAssists(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        Log.d(TAG, "initViews");
        handler = new Handler(this);
        itemBindings = new ArrayList<>();
        languages = LanguageManager.getInstance(getContext()).getLanguages();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_group_assists, this, true);
        binding.setLanguages(languages);
    }

    public void bindView(List<GroupAssistBean> items) {
        Log.d(TAG, "bindView");
        if (items != null) {
            // Resetting the start time here means a new bind restarts every row's countdown from
            // its stop_second.
            startTime = System.currentTimeMillis();
            binding.itemsContainer.removeAllViews();
            itemBindings.clear();
            for (GroupAssistBean item : items) {
                // Each row is inflated without a parent and then bound, and it is added to the
                // container further down.
                ViewGroupAssistUserBinding itemBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_group_assist_user, null, false));
                itemBinding.setLanguages(languages);
                itemBinding.setBean(item);
                itemBinding.executePendingBindings();
                // One listener per entry serves both the avatar and the join button.
                ItemClickListener listener = new ItemClickListener(this, item);
                itemBinding.avatarView.setOnClickListener(listener);
                itemBinding.joinButton.setOnClickListener(listener);
                itemBinding.masterIdText.setText(item.getMaster_id());
                binding.itemsContainer.addView(itemBinding.getRoot());
                itemBindings.add(itemBinding);
            }

            // Only one countdown thread is started. Later binds reuse it until stopCountdown
            // clears the reference, after which the next bind starts a new one.
            if (countdownThread == null) {
                countdownThread = new CountdownThread(this);
                countdownThread.start();
            }
        }
    }

    public void stopCountdown() {
        if (countdownThread != null) {
            stopped = true;
            countdownThread = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        for (ViewGroupAssistUserBinding itemBinding : itemBindings) {
            // Elapsed time is truncated to whole seconds. For example, stop_second 3725 with 5.4 s
            // elapsed gives 3725 - 5 = 3720.
            long countdown = itemBinding.getBean().getStop_second() - (System.currentTimeMillis() - startTime) / 1000;
            if (countdown <= 0) {
                countdown = 0;
            }

            // Hours, minutes and seconds are filled into the language format. For example, 3720
            // gives 1, 2 and 0.
            itemBinding.setCountdownText(String.format(languages.kg_product_detail_group_assist_time, countdown / 3600, countdown % 3600 / 60, countdown % 60));
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
