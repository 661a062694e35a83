/*
 * A RecyclerView that hides itself and shows a separate empty view when its adapter has zero
 * items, and does the reverse otherwise. Callers set the empty view, and optionally a listener,
 * before setting the adapter. setAdapter then moves the data observer onto the new adapter and
 * calls the listener. Visibility changes only in the observer's onChanged, so only full
 * notifications such as notifyDataSetChanged toggle it.
 */
package com.mellenia.mirbox.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HasEmptyViewRecyclerView : RecyclerView {
    /**
     * A null context throws NullPointerException here, even though the parameter type allows null.
     */
    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    var mEmptyView: View? = null
    var lis : AdapterLis? = null

    interface AdapterLis {
        fun onCreate()
    }

    fun setEmptyAndListener(view: View, lis : AdapterLis) {
        mEmptyView = view
        this.lis = lis
    }
    fun setLisEmptyView(view: View) {
        mEmptyView = view
    }

    /**
     * 观察者
     */
    private val adapterDataObserver: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val adapter = adapter
            // 如果Adapter和EmptyView都不为null
            if (adapter != null && mEmptyView != null) {
                // 如果Item为空
                if (adapter.itemCount == 0) {
                    // 使EmptyView可视
                    mEmptyView!!.visibility = VISIBLE
                    // 使RecyclerView不可视
                    this@HasEmptyViewRecyclerView.visibility = GONE
                }
                // 如果Item不为空
                else {
                    // 使EmptyView不可视
                    mEmptyView!!.visibility = GONE
                    // 使RecyclerView可视
                    this@HasEmptyViewRecyclerView.visibility = VISIBLE
                }
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Detaching from the old adapter stops it from toggling this view, and avoids a
        // duplicate-registration error if the same adapter is set again.
        this.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        super.setAdapter(adapter)

        // 注册观察者
        adapter?.registerAdapterDataObserver(adapterDataObserver)
        // The listener runs after registration, so a notifyDataSetChanged it sends reaches the
        // observer and sets the initial visibility.
        lis?.onCreate()
    }

}
