/*
 * Persists through Realm an int mainId key and two int counts, score and have_score, each with a
 * plain getter and setter.
 */
package com.pribenix.taipinghuihui.bean.mine_bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class IntegralBean extends RealmObject {


    @PrimaryKey
    public int mainId;
    public int score;
    public int have_score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHave_score() {
        return have_score;
    }


    public void setMainId(int mainId) {
        this.mainId = mainId;
    }

    public int getMainId() {
        return mainId;
    }


    public void setHave_score(int have_score) {
        this.have_score = have_score;
    }
}
