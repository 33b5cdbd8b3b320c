package com.welrenor.app.net.body;

import com.welrenor.app.net.resp.KGRedPkgListResponse;

import java.util.List;

/**
 * A page of the user's red packets.
 */
public class KGRedPkgListBody extends KGBody {
    private List<KGRedPkgListResponse.PayloadBean> data;

    public List<KGRedPkgListResponse.PayloadBean> getData() {
        return data;
    }
}
