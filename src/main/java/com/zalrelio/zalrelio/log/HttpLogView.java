/*
 * Debug panel showing captured HTTP log entries in a vertical list. It also offers a button that
 * invalidates the current access token. Annotated fields are filled by HttpLogView_ from system
 * services and per-context instances before the layout is bound. After binding, init() attaches an
 * adapter that reads the interceptor's entry list directly for both count and content. refresh(),
 * required by LogFragment.LogUI, tells the adapter to redraw from that list. A long press on a row
 * copies its text to the clipboard and shows a toast.
 */
package com.zalrelio.zalrelio.log;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.zalrelio.R;

import zalrelio.com.accountkit.oauth.AuthController;
import zalrelio.com.accountkit.oauth.authprovider.idp.cidaas.CidaasIdentityProvider;
import com.zalrelio.network.rest.LogInterceptor;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.http_log_view)
public class HttpLogView extends FrameLayout implements LogFragment.LogUI
{
    @SystemService
    protected LayoutInflater    mLayoutInflater;

    @SystemService
    protected ClipboardManager  mClipboardManager;

    @Bean
    protected LogInterceptor mLogController;

    @Bean
    protected AuthController mAuthController;

    @ViewById(R.id.recycler)
    protected RecyclerView      mRecyclerView;

    public HttpLogView (@NonNull Context context)                                                                                    { super(context); }
    public HttpLogView (@NonNull Context context, @Nullable AttributeSet attrs)                                                      { super(context, attrs); }
    public HttpLogView (@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)                                    { super(context, attrs, defStyleAttr); }
    public HttpLogView (@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)                   { super(context, attrs, defStyleAttr, defStyleRes); }

    @AfterViews
    protected void init()
    {
        // The adapter keeps no copy: getItemCount and onBindViewHolder both query getLogEntries()
        // each time, so new entries appear only when refresh() triggers a rebind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>()
        {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // position is the adapter position from 0 to getItemCount() minus 1, taken against
                // the current list.
                String item = mLogController.getLogEntries().get(position);
                holder.item.setText(item);
                // Captures this bind's string, so a recycled row copies whatever it shows now;
                // each bind replaces the previous listener.
                holder.itemView.setOnLongClickListener(__ -> {
                    ClipData clip = ClipData.newPlainText("log", item);
                    mClipboardManager.setPrimaryClip(clip);
                    Toast.makeText(getContext(), "copied to clipboard", Toast.LENGTH_LONG).show();
                    // Returning false reports the long press as not consumed.
                    return false;
                });
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // attachToRoot is false because the RecyclerView attaches row views itself.
                return new ViewHolder(mLayoutInflater.inflate(R.layout.log_item_view, parent, false));
            }

            @Override
            public int getItemCount() {
                return mLogController.getLogEntries().size();
            }
        });
    }

    @Click(R.id.invalidateBtn)
    protected void invalidateAccessTokenClicked()
    {
        // Invalidation is attempted only with an active login; otherwise a toast reports "not
        // logged in".
        if (mAuthController.isLoggedIn())
        {
            // Targets the token held for the CidaasIdentityProvider class.
            mAuthController.invalidateAccessToken(CidaasIdentityProvider.class);
            Toast.makeText(getContext(), "access token invalidated", Toast.LENGTH_LONG).show();
        }
        else
        {
            Toast.makeText(getContext(), "not logged in", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void refresh()
    {
        // refresh() may be called before view binding or before init() sets the adapter; in that
        // case it does nothing.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null)
            mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Caches the row's text view, id text, so binding avoids a lookup per row.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView item;
        ViewHolder(View itemView)
        {
            super(itemView);
            item = itemView.findViewById(R.id.text);
        }
    }
}
