/*
 * Builds event objects and posts them on the default EventBus. Subscribers receive each one by the
 * type of the posted object.
 */
package app.model;

import com.pribenix.taipinghuihui.bean.mine_bean.user_info.UserSimpleBean;
import com.pribenix.taipinghuihui.ui.guest.customers.EventNoteUpdateBean;

import app.ui.price.ItemLabel;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {
    public EventPoster() {

    }
    public static void postUserInfo(UserSimpleBean userInfo) {
    }

    public static void postLoginState(boolean isLogin) {
        // A login is posted sticky, so subscribers that register later still receive the last
        // LoginEvent. A logout posts a plain LoginEvent that only already-registered subscribers
        // see. Neither event carries any state.
        if (isLogin) {
            EventBus.getDefault().postSticky(new LoginEvent());
        } else {
            EventBus.getDefault().post(new LoginEvent());
        }
    }

    public static void postReload() {
        EventBus.getDefault().post(new ReloadEvent());
    }

    public static void postClear() {
        EventBus.getDefault().post(new ClearEvent());
    }

    public static void postColor(String fallbackColor,String color) {
        // The constructor takes the fallback first, matching this method's argument order;
        // receivers resolve the color to show through ColorPair.getColor.
        ColorPair colorPair = new ColorPair(fallbackColor,color);
        EventBus.getDefault().post(colorPair);
    }

    public static void postNoteUpdate() {
        EventNoteUpdateBean eventNoteUpdateBean = new EventNoteUpdateBean();
        EventBus.getDefault().post(eventNoteUpdateBean);
    }

    public static void postText(String text) {
        ItemLabel itemLabel = new ItemLabel(text);
        EventBus.getDefault().post(itemLabel);
    }
}
