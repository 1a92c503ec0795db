/*
 * Stand-in for the stickyheaders library's layout manager (not served here): a vertical list;
 * headers scroll with their sections instead of sticking.
 */
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null);
    }
}
