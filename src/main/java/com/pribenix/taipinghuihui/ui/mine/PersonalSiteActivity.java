package com.pribenix.taipinghuihui.ui.mine;

import android.content.Context;
import android.content.Intent;

import com.pribenix.taipinghuihui.ui.minenew.PersonalSiteNewActivity;

/**
 * The user's personal page (business-card shop), as the goods, article and group-buy screens and the
 * index navigation open it; the page itself is PersonalSiteNewActivity.
 */
public class PersonalSiteActivity extends PersonalSiteNewActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, PersonalSiteActivity.class));
    }
}
