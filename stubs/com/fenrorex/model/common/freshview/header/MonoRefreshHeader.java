/* Stand-in for the maker's common model library (com.fenrorex.model.common), not served by any
   registry: a refresh header for SmartRefreshLayout, its background and text in the primary
   colours it is given. The pull animation is the library's own and is not rebuilt. */
package com.fenrorex.model.common.freshview.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MonoRefreshHeader extends TextView implements RefreshHeader {

    protected SpinnerStyle mSpinnerStyle;

    public MonoRefreshHeader(Context context) {
        super(context);
    }

    public MonoRefreshHeader setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    /**
     * colors[0] is the background, colors[1] the text.
     */
    public void setPrimaryColors(int... colors) {
        setBackgroundColor(colors[0]);
        setTextColor(colors[1]);
    }
}
