// Stands in for Channel.io's BaseListAdapter (the SDK is not served): the base of its list adapters,
// a RecyclerView ListAdapter whose submitted lists are diffed with the given item callback.
package io.channel.plugin.android.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback)
