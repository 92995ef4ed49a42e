/*
 * Lists contests from the Realtime Database in a RecyclerView. onCreateView() binds the layout,
 * sets up Firebase, subscribes to the Contests node and attaches the item click listener.
 * ContestsDataListener, RoundCountListener and PlayerDetailsListener each receive this fragment so
 * they can handle the results. Both subscriptions assign the shared reference field, so it holds
 * only the latest query.
 */
package com.evteZo.jitun.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.evteZo.jitun.Adapters.ContestsRecyclerAdapter;
import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.Collections;

import app.shared.core.adapter.RecyclerItemTouchListener;
import app.shared.core.model.ContestEntry;
import app.shared.core.model.ContestParticipant;

public class ContestsFragment extends Fragment {

    public static ContestsFragment newInstance(){
        ContestsFragment fragment = new ContestsFragment();
        return fragment;
    }
    RecyclerView contests_view;
    private Context context;
    private FirebaseAuth auth;
    DatabaseReference database;

    Query reference;
    ContestsRecyclerAdapter adapter;
    ArrayList<ContestParticipant> contests;
    private Unbinder unbinder;


    /**
     * A value listener fires once with the current Contests data and again after every change to
     * it.
     */
    private void subscribeToContests(){
        reference=database.child("Contests");
        reference.addValueEventListener(new ContestsDataListener(this));
    }
    /**
     * Makes one ContestEntry per child, keyed by the child's key, and sorts the list by
     * ContestEntry's own ordering. It returns the list while the profile lookups are still
     * pending.
     */
    ArrayList<ContestEntry> parseLeaderboard(DataSnapshot dataSnapshot) {
        ArrayList<ContestEntry>temp=new ArrayList<>();
        for(DataSnapshot ds:dataSnapshot.getChildren()){
            ContestEntry contestEntry=new ContestEntry();
            contestEntry.setUserId(ds.getKey());
            contestEntry.setTimeStamp(ds.child("TimeStamp").getValue().toString());
            // A child without TimeStamp or Score gives a null value, and toString() throws. A
            // Score that is not an integer string makes parseInt throw NumberFormatException.
            contestEntry.setPlayerScore(Integer.parseInt(ds.child("Score").getValue().toString()));
            temp.add(contestEntry);
        }
        Collections.sort(temp);
        // only the top 100 entries get their player details loaded
        int end=100;
        // Example: with 250 entries, end stays at 100; with 40 entries, end becomes 40, so every
        // entry gets a lookup.
        if(temp.size()<=100){
            end=temp.size();
        }
        for(int i=0;i<end;i++){
            DatabaseReference playerDetails=database.child("UserProfileDB").child(temp.get(i).getUserId());
            // Each lookup gets the shared list and the entry's index. As a value listener, it
            // fires again whenever that profile changes.
            playerDetails.addValueEventListener(new PlayerDetailsListener(this,temp,i));
        }
        return temp;
    }
    private void addItemClickListener(final RecyclerView view) {

        RecyclerItemTouchListener.OnItemClickListener clickListener = new ContestClickListener(this);
        view.addOnItemTouchListener(new RecyclerItemTouchListener(getContext(), view, clickListener));

    }


        @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.contests_view_fragment,container,false);
        unbinder= ButterKnife.bind(this,view);
        context = getContext();
        FirebaseApp.initializeApp(context);
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance("https://app-database.example/").getReference();
        // contests exists before any data arrives, and it is the list handed to the adapter in
        // setupRecyclerView().
        contests=new ArrayList<>();
        subscribeToContests();
        addItemClickListener(contests_view);
        return view;
    }


    /**
     * Creates a new adapter over contests with a default vertical LinearLayoutManager; each call
     * replaces the previous adapter.
     */
    void setupRecyclerView(View view){
        adapter = new ContestsRecyclerAdapter(contests,getContext());
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
        contests_view.setHasFixedSize(false);
        contests_view.setLayoutManager(linearLayoutManager);
        contests_view.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // unbinder is assigned only in onCreateView(), so onCreateView() must have run before this.
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    void subscribeToLeaderboard(String key){
        reference=database.child("LeaderBoardDB").child(key).child("CurrentRoundCount");
        // RoundCountListener receives the key along with every CurrentRoundCount update.
        reference.addValueEventListener(new RoundCountListener(this,key));
    }
}
