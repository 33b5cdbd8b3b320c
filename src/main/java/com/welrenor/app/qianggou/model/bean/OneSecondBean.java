/*
 * Serializable holder for the one-second response payload: a rule, a this_time integer and a list
 * of sessions. OneSecondFragment reads the rule and the session list but never reads this_time.
 */
package com.welrenor.app.qianggou.model.bean;

import com.welrenor.app.qianggou.model.entity.OneSecondEntity;
import com.welrenor.app.qianggou.model.entity.RuleEntity;

import java.io.Serializable;
import java.util.List;

public class OneSecondBean implements Serializable{

    private RuleEntity rule;
    private int this_time;
    private List<OneSecondEntity> index_data;


    public RuleEntity getRule() {
        return rule;
    }

    public void setRule(RuleEntity rule) {
        this.rule = rule;
    }

    public int getThis_time() {
        return this_time;
    }

    public void setThis_time(int this_time) {
        this.this_time = this_time;
    }

    public List<OneSecondEntity> getIndex_data() {
        return index_data;
    }

    public void setIndex_data(List<OneSecondEntity> index_data) {
        this.index_data = index_data;
    }
}
