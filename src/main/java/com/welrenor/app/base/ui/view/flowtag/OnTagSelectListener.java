/*
 * Callback that is handed the tag layout and the list of selected positions.
 */
package com.welrenor.app.base.ui.view.flowtag;

import java.util.List;

/**
 * 选中回调接口
 */
public interface OnTagSelectListener {

    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);

}
