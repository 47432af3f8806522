/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh), which no registry serves: a view
   shown below the content while more is loaded. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
