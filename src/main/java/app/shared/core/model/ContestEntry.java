/*
 * Plain holder for one leaderboard row, filled through setters whose names differ from the getters
 * (setUserName, setProfilePic, setPlayerScore). Its natural order is by points, descending, so
 * sorting a list of entries puts the top scorer first.
 */
package app.shared.core.model;

import java.io.Serializable;

/**
 * One player's entry on a leaderboard: the global and group boards fill it from Firestore, a contest's
 * leaderboard from the realtime database (there the user id and time stamp too). Entries sort by points,
 * highest first.
 */
public class ContestEntry implements Serializable, Comparable<ContestEntry> {

    private String userId;
    private String name;
    private String photoUrl;
    private String locality;
    private String timeStamp;
    private int points;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setUserName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setProfilePic(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getPoints() {
        return points;
    }

    public void setPlayerScore(int points) {
        this.points = points;
    }

    @Override
    public int compareTo(ContestEntry other) {
        // The arguments are swapped to get descending order: this 90 against other 60 gives
        // compare(60, 90) = -1, so 90 sorts first. Integer.compare avoids the overflow a
        // subtraction could hit, and equal points compare as 0.
        return Integer.compare(other.points, points);
    }
}
