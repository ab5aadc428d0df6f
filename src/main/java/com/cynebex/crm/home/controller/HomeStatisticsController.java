package com.cynebex.crm.home.controller;

import android.widget.LinearLayout;

import com.cynebex.crm.common.viewholder.LoadingViewHolder;
import com.cynebex.crm.home.viewhoder.SdCrmStatisticsViewHolder;
import com.cynebex.crm.model.HomeStatisticsDate;

import h.j.a.lifecycle.ActivityHost;
import lib.base.core.holder.PageView;

/**
 * The home statistics panel, titled with today's date range. No service gives the figures, so the
 * panel shows none and the loading view stays hidden.
 */
public class HomeStatisticsController {

    public HomeStatisticsController(ActivityHost host, LinearLayout root, LoadingViewHolder loadingViewHolder) {
        PageView.createHolder(SdCrmStatisticsViewHolder.class, root, true, host)
                .setMenuTitle(new HomeStatisticsDate(HomeStatisticsDate.DAY_0).getDateDesc())
                .setStatistics(null);
        loadingViewHolder.hideLoading();
    }
}
