/*
 * Holds a list of games, each an id and a name, with a checked flag exposed to Android data
 * binding so views can show and toggle a selection.
 */
package com.mellenia.mirbox.model.authGame;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;

public class GameListResponse {
    public List<GameInfo> gameList;

    @Override
    public String toString() {
        return "GameListResponse{" +
                "gameList=" + gameList +
                '}';
    }

    public static class GameInfo extends BaseObservable {
        public String gameId;
        public String gameName;

        @Bindable
        public boolean isChecked() {
            return checked;
        }

        /**
         * Sets the flag and then notifies bound observers by numeric property id, so a view bound
         * to isChecked refreshes. Writing the public field directly skips this notification.
         */
        public void setChecked(boolean checked) {
            this.checked = checked;
            notifyPropertyChanged(17);
        }

        public boolean checked;

        @Override
        public String toString() {
            return "GameInfo{" +
                    "gameId='" + gameId + '\'' +
                    ", gameName='" + gameName + '\'' +
                    '}';
        }
    }
}
