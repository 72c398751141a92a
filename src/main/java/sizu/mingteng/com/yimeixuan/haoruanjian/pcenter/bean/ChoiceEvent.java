/*
 * Carries the selected coupon ids and their amounts as parallel string lists. The constructor and
 * setters keep the given list objects, so the event reflects later changes the sender makes to
 * them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

import java.util.List;

public class ChoiceEvent {
    private List<String> choiceId;
    private List<String> choiceMoney ;

    public ChoiceEvent(List<String> choiceId, List<String> choiceMoney) {
        this.choiceId = choiceId;
        this.choiceMoney = choiceMoney;
    }

    public List<String> getChoiceMoney() {
        return choiceMoney;
    }

    public void setChoiceMoney(List<String> choiceMoney) {
        this.choiceMoney = choiceMoney;
    }

    public List<String> getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(List<String> choiceId) {
        this.choiceId = choiceId;
    }
}
