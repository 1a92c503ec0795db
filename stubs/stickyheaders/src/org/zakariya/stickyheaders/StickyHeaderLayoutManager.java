// Stand-in for the sticky-headers library's StickyHeaderLayoutManager (org.zakariya:stickyheaders, not
// served): lays a SectioningAdapter's rows out in one vertical list. The headers scroll with their rows
// instead of sticking at the top.
package org.zakariya.stickyheaders;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public StickyHeaderLayoutManager() {
        super(null);
    }
}
