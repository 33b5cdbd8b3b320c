package com.welrenor.app.view;

import android.widget.EditText;

public interface SearchView extends ActivityHost {
    EditText getEdtSearch();

    void setSearchString(String keyword);

    void showClassify();

    void showHistory();

    void showList();

    boolean isShowList();

    void hiddenHistory();
}
