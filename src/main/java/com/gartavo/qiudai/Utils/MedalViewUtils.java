/*
 * Binds a chat room member's medal data to a row of views. The member's extension map is read for
 * a "userMedal" map. Its "dressList" of image URLs fills up to three rounded images, and its
 * "medalNum" count fills a text view. When any level is missing, empty or fails to cast, the
 * method hides the medal container and shows the optional empty-medal text instead.
 */
package com.gartavo.qiudai.Utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MedalViewUtils {

    /**
     * Shows up to three medal images of the member from its "userMedal" extension.
     */
    public static void setMedal(ChatRoomMember chatRoomMember,
                                RelativeLayout rlMedalContainer,
                                RoundedImageView roundedImageView1,
                                RoundedImageView roundedImageView2,
                                RoundedImageView roundedImageView3,
                                TextView tvMoreMedal){
        // Passes null for the empty-medal text, so callers without that view only get the
        // container hidden when the member has no medals.
        setMedal(chatRoomMember,rlMedalContainer,roundedImageView1,roundedImageView2,roundedImageView3,tvMoreMedal,null);
    }

    /**
     * tvNullMedal may be null and is null-checked everywhere. The container is used on every path,
     * and the more-medal text is used whenever "dressList" is present.
     */
    public static void setMedal(ChatRoomMember chatRoomMember,
                                RelativeLayout rlMedalContainer,
                                RoundedImageView roundedImageView1,
                                RoundedImageView roundedImageView2,
                                RoundedImageView roundedImageView3,
                                TextView tvMoreMedal,
                                TextView tvNullMedal
                                ){
        if(chatRoomMember!=null&&chatRoomMember.getExtension()!=null){
            Map<String, Object> extension = chatRoomMember.getExtension();
            if(extension!=null){
                // A missing "userMedal" key yields null here and leads to the empty-medal state
                // below.
                HashMap<String, Object> userMedal = (HashMap<String, Object>) extension.get("userMedal");
                if(userMedal==null){
                    rlMedalContainer.setVisibility(View.GONE);
                    if(tvNullMedal!=null)
                        tvNullMedal.setVisibility(View.VISIBLE);
                    return;
                }
                if(userMedal.get("dressList")!=null){
                    ArrayList<String> dressList = null;
                    // dressList is declared outside the try so the count step below can tell
                    // whether the cast succeeded. If the cast throws, dressList stays null and
                    // medalNum stays 0.
                    try {
                        dressList = (ArrayList<String>) userMedal.get("dressList");
                        if(dressList==null||dressList.size()==0){
                            rlMedalContainer.setVisibility(View.GONE);
                            if(tvNullMedal!=null)
                                tvNullMedal.setVisibility(View.VISIBLE);
                        }else {
                            rlMedalContainer.setVisibility(View.VISIBLE);
                            if(tvNullMedal!=null)
                                tvNullMedal.setVisibility(View.GONE);
                            // The list size picks how many image slots are shown. For example, two
                            // URLs show slots 1 and 2, fill them with entries 0 and 1, and hide
                            // slot 3.
                            if(dressList.size()==1){
                                roundedImageView1.setVisibility(View.VISIBLE);
                                roundedImageView2.setVisibility(View.GONE);
                                roundedImageView3.setVisibility(View.GONE);
                                roundedImageView1.setImageUrl(dressList.get(0));
                            }else if(dressList.size()==2){
                                roundedImageView1.setVisibility(View.VISIBLE);
                                roundedImageView2.setVisibility(View.VISIBLE);
                                roundedImageView3.setVisibility(View.GONE);
                                roundedImageView1.setImageUrl(dressList.get(0));
                                roundedImageView2.setImageUrl(dressList.get(1));
                            }else {
                                roundedImageView1.setVisibility(View.VISIBLE);
                                roundedImageView2.setVisibility(View.VISIBLE);
                                roundedImageView3.setVisibility(View.VISIBLE);
                                roundedImageView1.setImageUrl(dressList.get(0));
                                roundedImageView2.setImageUrl(dressList.get(1));
                                roundedImageView3.setImageUrl(dressList.get(2));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        rlMedalContainer.setVisibility(View.GONE);
                        if(tvNullMedal!=null)
                            tvNullMedal.setVisibility(View.VISIBLE);
                    }

                    // The count is read only when at least one URL was found. For example,
                    // "medalNum" 5 sets the text to "5", and a value that is not an Integer falls
                    // back to 0.
                    int medalNum =0;
                    if(dressList!=null&&dressList.size()>0){
                        if(userMedal.get("medalNum")!=null){
                            try{
                                medalNum = (Integer)userMedal.get("medalNum");
                            }catch (Exception e){
                                e.printStackTrace();
                                medalNum =0;
                            }
                        }
                        tvMoreMedal.setText(String.valueOf(medalNum));
                    }

                    // This runs even when the list was empty or failed to cast. In that case
                    // medalNum is still 0, so the view is hidden and its earlier text is left in
                    // place. A count of 3 or more shows the view.
                    tvMoreMedal.setVisibility(medalNum>=3?View.VISIBLE:View.GONE);
                }else {
                    // A "userMedal" map without a "dressList" entry is treated the same as having
                    // no medals.
                    rlMedalContainer.setVisibility(View.GONE);
                    if(tvNullMedal!=null)
                        tvNullMedal.setVisibility(View.VISIBLE);
                    return;
                }
            }else {
                rlMedalContainer.setVisibility(View.GONE);
                if(tvNullMedal!=null)
                    tvNullMedal.setVisibility(View.VISIBLE);
                return;
            }
        }else {
            // This is reached for a null member or a member whose extension map is null.
            rlMedalContainer.setVisibility(View.GONE);
            if(tvNullMedal!=null)
                tvNullMedal.setVisibility(View.VISIBLE);
            return;
        }
    }

}
