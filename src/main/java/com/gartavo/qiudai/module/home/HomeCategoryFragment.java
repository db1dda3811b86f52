/*
 * Shows one home-page category as a two-column grid of host cards, loaded page by page from the
 * server. The position argument picks which of four request methods loadData calls, and lazyLoad
 * makes the first request. After that, a HomeCategoryRefreshEvent with the same position either
 * reloads page 1 or asks for the next page. Every request callback shares one pattern: it clears
 * the adapter when the page is 1, appends the returned list, and on network failure steps
 * pageIndex back. Taps on a card open a profile screen, play a voice clip, or enter a chat room,
 * depending on which child view was hit.
 */
package com.gartavo.qiudai.module.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeRoomTop3Event;
import com.gartavo.qiudai.module.home.holder.HomeCategoryViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeCategoryFragment extends BaseFragment {

    /**
     * Bound by ButterKnife from the view id, inside the layout that layoutId returns.
     */
    @BindView(R.id.rvCate)
    RecyclerView rvCate;
    private MoreAdapter mAdapter;
    /**
     * Chooses the request in loadData: 0 random, 1 top, 2 newcomers, 3 full-companion. Any other
     * value loads nothing. It is also compared with each refresh event's position, and values
     * above 3 send card taps to the qualification detail screen.
     */
    private int catePosition = 0;
    /**
     * Passed as an extra to both profile screens, and stamped onto every item returned by
     * getEightRecommend.
     */
    private boolean isNewOne = false;
    /**
     * Page counter starting at 1, shared by all request methods. It resets to 1 on refresh and
     * goes up by one on load-more. On failure it goes back down, but never below 1.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size with every request.
     */
    private final int pageSize = 20;


    /**
     * Keeps position and isNewOne in the fragment arguments rather than in fields, so the values
     * come back when the framework recreates the fragment; initView reads them.
     */
    public static HomeCategoryFragment newInstance(int position, boolean isNewOne) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isNewOne", isNewOne);
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initView( ) {

        // Two columns. The extra layout space of 20 pixels lets the manager lay out a little
        // content beyond the visible area.
        GridLayoutManager mLayoutManager = new GridLayoutManager( getContext(), 2 ) {
            @Override
            protected int getExtraLayoutSpace( RecyclerView.State state ) {
                return 20;
            }


        };

        rvCate.setLayoutManager( mLayoutManager );
        mAdapter = new MoreAdapter();
        mAdapter.register( HomeCategoryViewHolder.class, itemCateClick, null );

        mAdapter.attachTo( rvCate );
        // If there are no arguments, the defaults stay in place: position 0 (random
        // recommendation) and isNewOne false.
        if (getArguments() != null) {
            catePosition = getArguments( ).getInt( "position", 0 );
            isNewOne = getArguments( ).getBoolean( "isNewOne", false );
        }
        // Each new view starts again at the first page, ready for lazyLoad.
        pageIndex = 1;
    }


    /**
     * Dispatches on catePosition. Each branch sends a request for the current pageIndex, and the
     * callbacks then update the adapter asynchronously.
     */
    private void loadData( ) {
        if (catePosition == 0) {
            getRecommend( );
        } else if (catePosition == 2) {
            getNewRecommend( );
        } else if (catePosition == 3) {
            fullGiveRecommend( );
        } else if (catePosition == 1) {
            getEightRecommend( );
        }

    }

    @Override
    public void lazyLoad() {
        // pageIndex is 1 here on the first load, because initView reset it.
        loadData( );
    }

    /**
     * These events reach every instance, so only the fragment whose catePosition matches reacts.
     * refreshType 1 restarts from page 1, and any other value advances the page. For example,
     * pageIndex 2 becomes 3; if that request fails, it drops back to 2, so the next load-more asks
     * for page 3 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBtn(HomeCategoryRefreshEvent event) {
        if (event.getPosition( ) == catePosition) {
            if (event.getRefreshType( ) == 1) {//刷新按钮
                pageIndex = 1;
                loadData( );
            } else {
                //加载下一页
                pageIndex++;
                loadData( );
            }

        }
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_module_home_category;
    }


    /**
     * Returning true opts this fragment into EventBus, and onRefreshBtn depends on that to receive
     * refresh events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Dispatches on the id of the tapped child view, and uses position to index into the adapter's
     * current list.
     */
    private MoreClickListener itemCateClick = new MoreClickListener( ) {

        @Override
        public void onItemClick( View view, int position ) {
            HomeCategoryBean item = (HomeCategoryBean) mAdapter.getList( ).get( position );
            if (item == null) {
                return;
            }
            switch (view.getId( )) {
                case R.id.cardView:

                    //查看大神主页

                    boolean isEightEnter;
                    //八门待遇的item大神主页
                    if (catePosition <= 3) {
                        if (catePosition == 1) {
                            isEightEnter = true;

                        } else {
                            isEightEnter = false;
                        }
                        startActivity( new Intent( getContext( ), GodInfoActivity.class )
                                .putExtra( "godUid", ((HomeCategoryBean) item).getUid( ) )
                                .putExtra( "isEightEnter", isEightEnter ).putExtra( "isNewOne", isNewOne ) );
                        //统计

                        StntsDataAPI.sharedInstance( )
                                .onEvent( (Activity) getContext( ), view, "首页", "click", "首页-点击打开大神主页", item.getUid( ) + "" );

                    } else {
                        //推荐页查看大神主页
                        startActivity( new Intent( getContext( ), GodQualificationDetailActivity.class )
                                .putExtra( "uid", item.getUid( ) ).putExtra( "categoryId", categoryId )
                                .putExtra( "isNewOne", isNewOne )
                                .putExtra( "isEightEnter", false ) );


                    }


                    break;
                case R.id.ivVoiceAnim:
                    //播放语音
                    voicePlay( item.getVoiceUrl( ), item.getVoiceLength( ), (ImageView) view );

                    break;
                case R.id.ivState:
                    //进入语聊房
                    if (!TextUtils.isEmpty( item.getRoomid( ) )) {
                        ChatRoomEnterUtils.getInstance( ).enterRoomByGame( getContext( ), item.getRoomid( ) );
                        StntsDataAPI.sharedInstance( )
                                .onEvent( (Activity) getContext( ), view, "首页", "open", "首页-点击语聊标签进入语聊房间", item.getRoomid( ) + "" );

                    }
                    break;
            }
        }
    };

    @Override
    public boolean userButterKnife() {

        return true;
    }


    /**
     * 随机推荐
     */
    private void getRecommend( ) {
        // Random recommendation. Besides filling the grid, it picks three avatars for the room
        // header through an event.
        RequestClient.newHomeRecommend( pageIndex, pageSize, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_exception ) );
                // Undoes the page increment from a failed load-more, so the same page is requested
                // on the next attempt.
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> homeCategoryBeanList = stResponse.getList( HomeCategoryBean.class );

                    // A null list ends here before the clear step, so a page-1 response without a
                    // list leaves the old items on screen.
                    if (homeCategoryBeanList == null) {
                        return;
                    }
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }
                    int listSize = homeCategoryBeanList.size( );
                    /**
                     * 设置只用显示语聊标签,三个头像环绕
                     */
                    List<Integer> randomNumer = new ArrayList<>( );
                    // Marks each item to show only its chat label, and builds the index list 0 to
                    // n-1 that gets shuffled below.
                    for (int i1 = 0; i1 < listSize; i1++) {
                        randomNumer.add( i1 );
                        homeCategoryBeanList.get( i1 ).setOnlyLabel( true );
                    }
                    // Three distinct avatars need at least three items. Shuffling the indices and
                    // taking the first three gives distinct picks. For example, five items
                    // shuffled to [3,0,4,1,2] post the avatars of items 3, 0 and 4. With fewer
                    // than three items, no event is posted.
                    if (listSize >= 3) {
                        HomeRoomTop3Event event = new HomeRoomTop3Event( );
                        Collections.shuffle( randomNumer );
                        event.setAvatar1( homeCategoryBeanList.get( randomNumer.get( 0 ) ).getHeadPic( ) );
                        event.setAvatar2( homeCategoryBeanList.get( randomNumer.get( 1 ) ).getHeadPic( ) );
                        event.setAvatar3( homeCategoryBeanList.get( randomNumer.get( 2 ) ).getHeadPic( ) );
                        EventBus.getDefault( ).post( event );
                    }

                    mAdapter.loadData( homeCategoryBeanList );

                }

            }
        } );
    }

    /**
     * 顶级推荐
     */
    private void getEightRecommend( ) {
        // Top recommendation. Unlike getRecommend, an empty list also returns early, so an empty
        // page 1 keeps the earlier items.
        RequestClient.getEightRecommend( pageIndex, pageSize, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_exception ) );
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> homeCategoryBeanList = stResponse.getList( HomeCategoryBean.class );

                    if (homeCategoryBeanList == null || homeCategoryBeanList.size( ) == 0) {
                        return;
                    }
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }
                    for (int i1 = 0; i1 < homeCategoryBeanList.size( ); i1++) {

                        // Copies this fragment's isNewOne flag onto each item.
                        homeCategoryBeanList.get( i1 ).setNewOne( isNewOne );
                    }

                    mAdapter.loadData( homeCategoryBeanList );

                }

            }
        } );
    }

    /**
     * 全陪推荐
     */
    private void fullGiveRecommend( ) {
        // Full-companion recommendation. Every item is flagged with fullGiveStutas 1 before it is
        // added.
        RequestClient.fullGiveRecommend( pageIndex, pageSize, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_exception ) );
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> homeCategoryBeanList = stResponse.getList( HomeCategoryBean.class );
                    // A null list stops here, before the items are flagged and before the page-1
                    // clear.
                    if (homeCategoryBeanList == null) {
                        return;
                    }

                    for (int i1 = 0; i1 < homeCategoryBeanList.size( ); i1++) {

                        homeCategoryBeanList.get( i1 ).setFullGiveStutas( 1 );//用于全陪订单

                    }
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }

                    mAdapter.loadData( homeCategoryBeanList );

                }

            }
        } );
    }


    /**
     * 新人推荐
     */
    private void getNewRecommend( ) {
        // Newcomer recommendation. The list goes straight to the adapter without a null or empty
        // check.
        RequestClient.newRecommend( pageIndex, pageSize, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_exception ) );
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> homeCategoryBeanList = stResponse.getList( HomeCategoryBean.class );
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }
                    mAdapter.loadData( homeCategoryBeanList );

                }

            }
        } );
    }

    /**
     * 语聊推荐
     */
    private void getVideoRecommend( ) {
        // Same flow as getNewRecommend, but it calls the videoRecommend endpoint.
        RequestClient.videoRecommend( pageIndex, pageSize, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_exception ) );
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> homeCategoryBeanList = stResponse.getList( HomeCategoryBean.class );
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }
                    mAdapter.loadData( homeCategoryBeanList );

                }

            }
        } );
    }

    /**
     * Set only by getGameRecommend, and read when a card is tapped in a category above position 3.
     */
    private String categoryId = "";

    /**
     * Saves the category id for later card taps, works out a city code, then loads that category's
     * page into the adapter.
     */
    private void getGameRecommend( String id ) {
        this.categoryId = id;
        /**
         * 优先试用用户缓存
         */
        String cityCode = "";
        // The cached user's city code wins whenever a user is stored, even if that code is empty.
        // The device location's city code is used only when there is no user and the code is
        // non-empty; otherwise cityCode stays at its initial value.
        UserBean user = Preferences.getUser( );
        if (user != null) {
            cityCode = user.getCityCode( );
        } else if (!TextUtils.isEmpty( DemoCache.getLocationBean( ).getCityCode( ) )) {
            cityCode = DemoCache.getLocationBean( ).getCityCode( );
        }

        // Besides paging and the category id, it sends the fixed values "all" and 1 together with
        // the city code.
        RequestClient.getRecommendById( pageIndex, pageSize, id, "all", cityCode, 1, new StringCallback( ) {

            @Override
            public void onError( Call call, Exception e, int i ) {
                // Uses a different message resource from the other loaders,
                // msg_code_network_error. The page rollback is the same.
                showToast( DemoCache.getContext( ).getString( R.string.msg_code_network_error ) );
                if ( pageIndex > 1 ) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse( String s, int i ) {
                STResponse<HomeCategoryBean> stResponse = STResponse.init( s );
                if (stResponse.isSuccess( )) {
                    List<HomeCategoryBean> list = stResponse.getList( HomeCategoryBean.class );
                    if (pageIndex == 1) {
                        mAdapter.removeAllData( );
                    }
                    mAdapter.loadData( list );


                } else {
                    // Unlike the other loaders, a non-success response shows the server's message.
                    // Concatenating with an empty string turns a null message into text instead of
                    // passing null.
                    showToast( stResponse.getMessage( ) + "" );
                }

            }
        } );

    }


}
