/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), which no registry serves: a view
   shown above the content while it refreshes. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
