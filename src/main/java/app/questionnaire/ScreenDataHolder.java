package app.questionnaire;

import model.AnswerState;

public abstract class ScreenDataHolder {
    /**
     * One empty AnswerState, built at class load and shared by every caller of getScreenData.
     */
    public static final AnswerState screenData = AnswerState.INSTANCE.getEmpty();

    public static final AnswerState getScreenData() {
        return screenData;
    }
}
