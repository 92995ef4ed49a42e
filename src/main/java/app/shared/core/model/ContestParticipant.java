/*
 * Immutable contest details plus a leaderboard that setLeaderboard fills in later. It is
 * Serializable so it can go into an Intent extra. The leaderboard is an ArrayList of Serializable
 * ContestEntry objects, so the winners travel along with the contest.
 */
package app.shared.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contest as the realtime database lists it, with the leaderboard of its current round (best first)
 * once that is loaded. It travels to the details screen in the "contestSelected" extra.
 */
public class ContestParticipant implements Serializable {

    private final int id;
    private final String title;
    private final String description;
    private final String rules;
    private final String imageUrl;
    private final int price;
    private final String startDate;
    private final String endDate;
    /**
     * Null until setLeaderboard is called. An empty list means the leaderboard was loaded and has
     * no entries.
     */
    private ArrayList<ContestEntry> leaderboard;

    public ContestParticipant(int id, String title, String description, String rules, String imageUrl, int price,
                              String startDate, String endDate) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.rules = rules;
        this.imageUrl = imageUrl;
        this.price = price;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRules() {
        return rules;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPrice() {
        return price;
    }

    /** The current round's leaderboard, best first; null until it is loaded. */
    public List<ContestEntry> getWinners() {
        // Returns the stored list itself, so changes made through it show up in this contest.
        return leaderboard;
    }

    public void setLeaderboard(ArrayList<ContestEntry> leaderboard) {
        this.leaderboard = leaderboard;
    }
}
