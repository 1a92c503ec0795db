/*
 * Callback for a click that receives the clicked view.
 */
package com.zalrelio.zalrelio.offer.fragments;

import android.view.View;

public interface RecyclerViewItemClickListener {
    void onClick(View v);
}
