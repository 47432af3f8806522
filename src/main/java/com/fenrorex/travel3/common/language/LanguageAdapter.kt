/*
 * Binds each LanguageItem to a list row: its name, a check mark shown only for the checked item, a
 * white background, and a flag image. The flag is looked up by language id through ConfigUtils and
 * loaded with Picasso.
 */
package com.fenrorex.travel3.common.language

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.fenrorex.travel3.common.R
import com.fenrorex.universal.utils.ConfigUtils
import com.squareup.picasso.Picasso

class LanguageAdapter(context: Context) : CommonDataAdapter<LanguageItem>(context, null, intArrayOf(R.layout.common_module_adapter_language_select_item)) {
    override fun convert(type: Int, holder: CommonViewHolder, data: LanguageItem, position: Int) {
        holder.setText(R.id.tv_name, data.name)
        val view = holder.getViewByResourceId<View>(R.id.iv_select)
        // Visibility is set in both branches so that a reused row does not keep the mark from an
        // earlier item.
        view?.visibility = if (data.isChecked) View.VISIBLE else View.GONE
        val rl = holder.getViewByResourceId(R.id.rl) as RelativeLayout?
        rl?.setBackgroundColor(Color.WHITE)
        // A language with no configured flag gets an empty icon, not a recycled row's flag.
        val flag = ConfigUtils.getFlag(context!!, data.id)
        if (flag != null) {
            Picasso.with(context!!).load(flag.flag).into((holder.getViewByResourceId(R.id.iv)) as ImageView?)
        } else {
            Picasso.with(context!!).load(null as String?).into((holder.getViewByResourceId(R.id.iv)) as ImageView?)
        }
    }
}
