/*
 * Base for fragments in this package that use a pull-to-refresh list, a loading animation and
 * Volley callbacks. Refresh and load-more endings are posted to a RefreshHandler, which calls back
 * into the refreshLayout that a subclass must assign. sendRefreshState maps a load mode to the
 * handler's message code. Subclasses override createRequestListener, onRefresh, onLoadMore and
 * onClick, whose defaults here do nothing or return null.
 */
package com.jaldevik.aunt.app.fragment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.android.volley.Response;
import com.jaldevik.aunt.app.R;
import com.jaldevik.aunt.app.pulltorefresh.OnLoadMoreListener;
import com.jaldevik.aunt.app.pulltorefresh.OnRefreshListener;
import com.jaldevik.aunt.app.pulltorefresh.PullToRefreshLayout;
import com.jaldevik.aunt.app.util.FrameAnimationHelper;

/*
 * 基类
 * */
public abstract class BaseFragment extends Fragment implements
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    /**
     * Must be assigned by the subclass before sendRefreshState is called, because RefreshHandler
     * calls it directly.
     */
    public PullToRefreshLayout refreshLayout;
    /**
     * Runtime class name, set in onCreate, so for a subclass it holds the subclass's name.
     */
    public String className;

    /**
     * Created with the fragment, so it is bound to the looper of the thread that constructs the
     * fragment.
     */
    public Handler handler = new RefreshHandler(this);
    public ImageView loadingImage;
    private ViewStub loadingStub = null;

    /**
     * Inflates the stub with id LoadingStub and starts the frame animation of the LoadingImage it
     * adds. Any failure is printed, and the stored stub, possibly null, is returned. One such
     * failure is a second call after the stub has already replaced itself in the layout. It does
     * not set the loadingImage field.
     */
    public final ViewStub inflateLoadingView(View rootView) {
        try {
            // 加载加载动画
            loadingStub = (ViewStub) rootView.findViewById(R.id.LoadingStub);
            loadingStub.inflate();
            ImageView loadingImage = (ImageView) rootView.findViewById(R.id.LoadingImage);
            AnimationDrawable  pullImgAnimationDrawable = (AnimationDrawable)loadingImage.getDrawable();
            pullImgAnimationDrawable.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return loadingStub;
    }

    /**
     * Wraps this fragment for Volley errors; showToast and the activity are passed on to
     * FragmentErrorListener.
     */
    protected final Response.ErrorListener createErrorListener(boolean showToast, Activity activity) {
        return new FragmentErrorListener(this, showToast, activity);
    }

    /**
     * 子类按请求类型提供响应监听，默认返回null
     *
     * @param requestType 请求类型
     */
    protected Response.Listener<String> createRequestListener(int requestType) {
        return null;
    }

    //下拉刷新
    @Override
    public void onRefresh() {
    }

    //上拉加载更多
    @Override
    public void onLoadMore() {
    }

    /**
     * 发送刷新 加载结果
     *
     * @param loadMode 0 下拉刷新完成，1 上拉加载完成
     */
    public final void sendRefreshState(int loadMode) {
        // Mode 0 (refresh) posts 0x00000011 and mode 1 (load more) posts 0x00000010.
        // RefreshHandler turns these into refreshFinish(0) and loadMoreFinish(0). Any other mode,
        // such as -1 for a first load, posts nothing.
        switch (loadMode) {
            case 0:
                handler.sendEmptyMessage(0x00000011);
                break;
            case 1:
                handler.sendEmptyMessage(0x00000010);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while the loadingImage field is null; inflateLoadingView does not set that
     * field.
     */
    public final void startLoadingAnimation() {
        if (this.loadingImage != null) {
            FrameAnimationHelper.startFrameAnimation(this.loadingImage);
        }
    }

    public final void hideLoading() {
        if (this.loadingImage != null) {
            this.loadingImage.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the stored stub after hiding it, so repeated calls do nothing.
     */
    public final void removeLoadingView() {
        try {
            if (loadingStub != null) {
                loadingStub.clearAnimation();
                loadingStub.setVisibility(View.GONE);
                loadingStub = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        className = getClass().getName();
        super.onCreate(savedInstanceState);
    }

}
