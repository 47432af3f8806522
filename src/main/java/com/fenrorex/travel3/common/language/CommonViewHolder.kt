/*
 * Row view holder. Its constructor inflates the layout and tags the root view with the holder,
 * which lets get reuse it from a recycled convertView. Child views are looked up once by id and
 * cached as weak references in a SparseArray. The setters return the holder for chaining and throw
 * through !! when an id is not found.
 */
package com.fenrorex.travel3.common.language

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.lang.ref.WeakReference

public class CommonViewHolder(context : Context?, group : ViewGroup?, resourceId : Int?) {
    val context : Context?
    var convertView : View? = null
    private var views : SparseArray<WeakReference<View>>? = SparseArray()

    init {
        this.context = context

        val inflater = LayoutInflater.from(context)

        // With attachToRoot false, the parent only supplies layout params, and the ListView
        // attaches the row itself.
        convertView = inflater.inflate(resourceId!!, group, false)
        convertView!!.setTag(this)
    }

    fun <T : View> getViewByResourceId(resourceId : Int) : T? {
        val weak = views!!.get(resourceId)

        var view : View? = null

        // Only found views are cached, so a missing id is searched again on each call. A cleared
        // reference returns null without a fresh lookup.
        when (weak) {
            null -> {
                view = convertView!!.findViewById(resourceId)
                if (view != null) {
                    views!!.put(resourceId, WeakReference(view))
                }
            }
            else -> view = weak.get()
        }
        return view as T?
    }

    fun setOnClickListener(resourceId : Int, listener : View.OnClickListener) : CommonViewHolder {
        val v = getViewByResourceId<View>(resourceId)
        v!!.setOnClickListener { listener.onClick(it) }
        return this
    }

    fun setOnLongClickListener(resourceId : Int, listener : View.OnLongClickListener) : CommonViewHolder {
        getViewByResourceId<View>(resourceId)!!.isLongClickable = true
        getViewByResourceId<View>(resourceId)!!.setOnLongClickListener(listener)
        return this
    }

    fun setText(resourceId : Int, textResourceId : Int) : CommonViewHolder {
        getViewByResourceId<TextView>(resourceId)!!.setText(context!!.getString(textResourceId))
        return this
    }

    fun setText(resourceId : Int, text : String) : CommonViewHolder {
        getViewByResourceId<TextView>(resourceId)!!.setText(text)
        return this
    }

    companion object {

        fun get(context : Context?, view : View?, group : ViewGroup, resId : Int?) : CommonViewHolder {
            val holder : CommonViewHolder
            if (view == null) {
                holder = CommonViewHolder(context, group, resId)
            } else {
                // A recycled view hands back its tagged holder and resId is ignored, so the row
                // keeps the layout it was first inflated with.
                holder = view.getTag() as CommonViewHolder
            }
            return holder
        }
    }
}
