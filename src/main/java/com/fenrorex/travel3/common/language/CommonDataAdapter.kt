/*
 * Base ListView adapter that keeps a mutable list, inflates rows through CommonViewHolder from one
 * of several layout ids, and leaves binding to subclasses through convert. Each list change below
 * ends with notifyDataSetChanged. The exception is refreshItem, which rebinds a visible row
 * directly. getItemViewType returns 0 here, so getView uses only the first layout id unless a
 * subclass overrides it. getView needs the three-argument constructor, because resourceId stays
 * null after the one-argument constructor and the !! throws.
 */
package com.fenrorex.travel3.common.language

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

    abstract class CommonDataAdapter<T> : BaseAdapter {

        protected var datas : MutableList<T>? = null
        protected var context : Context? = null
        private var resourceId : IntArray? = null


        constructor(context : Context) : super() {
            this.context = context;
        }

        constructor(context : Context, data : MutableList<T>?, resourceId : IntArray) {
            datas = data
            this.context = context
            this.resourceId = resourceId
        }


        override fun getViewTypeCount() : Int {
            // One view type per layout id, so getItemViewType must stay in the range 0 to size
            // minus 1.
            return resourceId!!.size
        }

        override fun getItemViewType(position : Int) : Int {
            return 0
        }

        override fun getCount() : Int {
            return datas?.size ?: 0
        }

        override fun getItem(position : Int) : T {
            return datas!!.get(position)
        }

        override fun getItemId(position : Int) : Long {
            return position.toLong()
        }

        override fun getView(position : Int, convertView : View?, parent : ViewGroup) : View? {
            var holder : CommonViewHolder? = null
            val resourceId = this.resourceId!!
            // Picks the layout whose index equals the item's view type. For example, type 1 with
            // ids [a, b] inflates b. If no index matches, holder stays null and the !! below
            // throws.
            for (i in resourceId.indices) {
                if (getItemViewType(position) == i) {
                    holder = getViewHolder(context, parent, convertView, resourceId[i])
                    convert(i, holder, datas!![position], position)
                }
            }
            return holder!!.convertView
        }

        abstract fun convert(type : Int, holder : CommonViewHolder, data : T, position : Int)

        private fun getViewHolder(context: Context?, group : ViewGroup, v : View?, resId : Int) : CommonViewHolder = CommonViewHolder.get(context, v, group, resId)

        fun getData() : MutableList<T>? {
            return datas
        }

        fun add(t : T) {
            // The list is created lazily, so adding works even after the one-argument constructor.
            if (datas == null) {
                datas = ArrayList()
            }
            datas!!.add(t)
            notifyDataSetChanged()
        }

        fun addAll(t : List<T>) {
            if (datas == null) {
                datas = ArrayList()
            }
            datas!!.addAll(t)
            notifyDataSetChanged()
        }

        fun addIndex(t : T, index : Int) {
            if (datas == null) {
                datas = ArrayList()
            }
            // index must be between 0 and the current size inclusive.
            datas!!.add(index, t)
            notifyDataSetChanged()
        }

        fun setData(t : T, index : Int) {
            if (datas == null) {
                datas = ArrayList()
            }
            datas!!.set(index, t)
            notifyDataSetChanged()
        }

        /**
         * Indices are removed from the highest down so earlier removals do not shift later ones.
         * Only the given positions go: [a, b, a] with index [0] gives [b, a].
         */
        fun removeIndexList(index : List<Int>) {
            for (i in index.distinct().sortedDescending())
                datas!!.removeAt(i)

            notifyDataSetChanged()
        }

        fun remove(index : Int) {
            datas!!.removeAt(index)
            notifyDataSetChanged()
        }

        fun remove(t : T) {
            datas!!.remove(t)
            notifyDataSetChanged()
        }

        fun clear() {
            datas!!.clear();
            notifyDataSetChanged()
        }

        fun loadMore(d : MutableList<T>?) {
            // Appends when a list exists. Otherwise the caller's list reference itself becomes the
            // data, so later changes through the adapter also change that list. When both are
            // null, it only notifies.
            if (datas != null) {
                datas!!.addAll(d!!)
            } else if (d != null) {
                datas = d
            }
            notifyDataSetChanged()
        }

        fun refresh(d : MutableList<T>?) {
            // A null list is accepted and makes getCount return 0.
            datas = d
            notifyDataSetChanged()
        }

        fun refreshItem(lv : ListView, position : Int, d : T) {
            val first = lv.firstVisiblePosition
            val last = lv.lastVisiblePosition
            // Only rebind the row when it is currently on screen
            if (first <= position && last >= position) {
                // getChildAt counts from the first visible row. For example, position 10 with
                // first 8 gives child 2.
                val view = lv.getChildAt(position - first)
                val viewHolder = view.tag as CommonViewHolder

                for (j in resourceId!!.indices) {
                    if (getItemViewType(position - first) == j) {
                        convert(getItemViewType(position), viewHolder, d, position)
                    }
                }
            }
            // Stored for offscreen rows too, so the row shows it when it scrolls into view.
            datas!![position] = d
        }
    }
