/*
 * Holds one shared TorchVoteState, taken once at class load from AnswerState.INSTANCE.getEmpty().
 */
package app.questionnaire;

import model.AnswerState;

public abstract class ScreenDataHolder {
    public static final app.model.TorchVoteState screenData = AnswerState.INSTANCE.getEmpty();

    public static final app.model.TorchVoteState getScreenData() {
        return screenData;
    }
}
