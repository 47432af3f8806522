/* Stand-in for the maker's common model library (com.fenrorex.model.common), not served by any
   registry: the load-more footer, coloured like MonoRefreshHeader. */
package com.fenrorex.model.common.freshview.footer;

import android.content.Context;

import com.fenrorex.model.common.freshview.header.MonoRefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MonoLoadMoreFooter extends MonoRefreshHeader implements RefreshFooter {

    public MonoLoadMoreFooter(Context context) {
        super(context);
    }

    @Override
    public MonoLoadMoreFooter setSpinnerStyle(SpinnerStyle style) {
        super.setSpinnerStyle(style);
        return this;
    }
}
