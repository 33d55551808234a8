/*
 * A container view with three panes (error, progress and content), one of which setState makes
 * visible per load state. Layout attributes can swap in custom error and progress views when the
 * view is built. Children passed to onChildViewAdd are routed to a pane by their
 * ChLoadingBoxLayoutParams content type. The error pane's look is picked from the throwable that
 * an ErrorState carries.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginLayoutLoadingBoxBinding
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.view.error.ChannelErrorView
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

class ChLoadingBox @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BaseView<ChPluginLayoutLoadingBoxBinding>(context, attrs, defStyleAttr) {

  /**
   * Used only by the layout-id overloads of setErrorView and setProgressView.
   */
  private val inflater = LayoutInflater.from(context)

  /**
   * Read at click time, so it can be assigned after construction and still reach the default error
   * view's refresh button.
   */
  var onErrorRefreshClickListener: (() -> Unit)? = null

  init {
    binding.chErrorLoadingBoxDefault.setOnRefreshClickListener { onErrorRefreshClickListener?.invoke() }
    // An absent attribute yields 0, which equals Resources.ID_NULL, so the overloads below leave
    // the default panes in place; recycle sits in finally so the typed array is released even if
    // inflation throws.
    context.theme.obtainStyledAttributes(attrs, R.styleable.ChLoadingBox, 0, 0).apply {
      try {
        setErrorView(getResourceId(R.styleable.ChLoadingBox_ch_errorView, 0))
        setProgressView(getResourceId(R.styleable.ChLoadingBox_ch_progressView, 0))
      } finally {
        recycle()
      }
    }

    overrideBackground(attrs)
  }

  fun setErrorView(@LayoutRes id: Int) {
    if (id != Resources.ID_NULL) {
      // With a null root the inflated layout's own layout_ attributes are ignored, and the view
      // gets the MATCH_PARENT defaults of the View overload.
      val v = inflater.inflate(id, null)
      setErrorView(v)
    }
  }

  fun setProgressView(@LayoutRes id: Int) {
    if (id != Resources.ID_NULL) {
      val v = inflater.inflate(id, null)
      setProgressView(v)
    }
  }

  override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
    return FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  /**
   * Gives XML children params that carry a contentType, which onChildViewAdd reads to pick a pane.
   */
  override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
    return ChLoadingBoxLayoutParams(context, attrs)
  }

  override fun initBinding(): ChPluginLayoutLoadingBoxBinding =
    ChPluginLayoutLoadingBoxBinding.inflate(LayoutInflater.from(context), this, true)

  fun setErrorView(
    view: View,
    params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ),
  ) {
    with(binding) {
      // Clearing first means each call replaces the pane's view instead of stacking views.
      chLayoutLoadingBoxError.removeAllViews()
      // The index argument evaluates to -1, which addView treats as appending at the end.
      chLayoutLoadingBoxError.addView(
        view,
        FrameLayout.LayoutParams.MATCH_PARENT,
        params
      )
    }
  }

  fun setProgressView(
    view: View,
    params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ),
  ) {
    with(binding) {
      chLayoutLoadingBoxProgress.removeAllViews()
      chLayoutLoadingBoxProgress.addView(
        view,
        FrameLayout.LayoutParams.MATCH_PARENT,
        params
      )
    }
  }

  /**
   * Changes only through setState, and stays LoadingState until the first call.
   */
  var state: LoadState<*> = LoadingState
    private set

  fun <T> setState(
    state: LoadState<T>,
    onIdle: (T) -> Unit = {},
  ) {
    this.state = state
    with(binding) {
      // A state that is none of ErrorState, LoadingState or IdleState leaves all three panes
      // hidden.
      chLayoutLoadingBoxError.isVisible = state is ErrorState
      if (state is ErrorState) {
        resolveChannelErrorView(state)
      }
      chLayoutLoadingBoxProgress.isVisible = (state is LoadingState)
      chLayoutLoadingBoxContent.isVisible = (state is IdleState<T>)

      // onIdle runs only for IdleState, after the content pane has been made visible.
      if (state is IdleState<T>) {
        onIdle(state.value)
      }
    }
  }

  private fun resolveChannelErrorView(state: ErrorState) {
    // 401 or 403 maps to UnAvailableChannel and 422 to InvalidAccess; other statuses map to
    // CannotUseServiceTemporary when is5xxServerError() is true, and otherwise to Default.
    // Non-Retrofit throwables also map to Default.
    val currentState = when (val throwable = state.throwable) {
      is RetrofitException -> {
        when (throwable.httpStatus) {
          HttpStatus.UNAUTHORIZED, HttpStatus.FORBIDDEN -> {
            ChannelErrorView.State.UnAvailableChannel
          }
          HttpStatus.UNPROCESSABLE_ENTITY -> {
            ChannelErrorView.State.InvalidAccess
          }
          else -> {
            if (throwable.is5xxServerError()) {
              ChannelErrorView.State.CannotUseServiceTemporary
            } else {
              ChannelErrorView.State.Default
            }
          }
        }
      }
      else -> {
        ChannelErrorView.State.Default
      }
    }
    binding.chErrorLoadingBoxDefault.setState(currentState)
  }

  /**
   * Error and Progress children replace that pane's current view; children with any other params,
   * with no content type, or with Idle are appended to the content pane.
   */
  override fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) {
    val lp = params as? ChLoadingBoxLayoutParams
    when (lp?.contentType) {
      ContentType.Error -> setErrorView(child, params as FrameLayout.LayoutParams)
      ContentType.Progress -> setProgressView(child, params as FrameLayout.LayoutParams)
      else -> {
        binding.chLayoutLoadingBoxContent.addView(
          child,
          FrameLayout.LayoutParams.MATCH_PARENT,
          params
        )
      }
    }
  }

  /**
   * Passes the flag to the inner containers as well, since the root alone would not clip what
   * those containers draw.
   */
  override fun setClipChildren(clipChildren: Boolean) {
    super.setClipChildren(clipChildren)
    with(binding) {
      chRootLoadingBox.clipChildren = clipChildren
      chLayoutLoadingBoxProgress.clipChildren = clipChildren
      chLayoutLoadingBoxError.clipChildren = clipChildren
      chLayoutLoadingBoxContent.clipChildren = clipChildren
    }
  }

  inner class ChLoadingBoxLayoutParams(
    context: Context,
    attrs: AttributeSet?,
  ) : LayoutParams(context, attrs) {

    var contentType: ContentType? = null
      private set

    init {
      context.theme.obtainStyledAttributes(attrs, R.styleable.ChLoadingBox_Layout, 0, 0).apply {
        try {
          // The -1 fallback matches no entry, so an unset attribute leaves contentType null and
          // the child goes to the content pane.
          contentType = ContentType.fromId(
            getInt(R.styleable.ChLoadingBox_Layout_ch_layout_lb_contentType, -1)
          )
        } finally {
          recycle()
        }
      }
    }

  }

  /**
   * These ids must match the integer values the ch_layout_lb_contentType attribute produces;
   * fromId returns null for a null id or one with no match.
   */
  enum class ContentType(val id: Int) {
    Error(0),
    Progress(1),
    Idle(2),
    ;

    companion object {
      fun fromId(id: Int?): ContentType? =
        ContentType.values().find { it.id == id }
    }
  }

}
