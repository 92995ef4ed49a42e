package com.evteZo.jitun.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.evteZo.jitun.Adapters.ContestsRecyclerAdapter;
import com.evteZo.jitun.R;

import java.util.ArrayList;
import java.util.Collections;

import shared.common.core.listeners.RecyclerItemTouchListener;
import shared.common.core.models.ContestEntry;
import shared.common.core.models.ContestParticipant;

public class ContestsFragment extends androidx.fragment.app.h_2 {

    public static ContestsFragment newInstance(){
        ContestsFragment fragment = new ContestsFragment();
        return fragment;
    }
    RecyclerView contests_view;
    private Context context;
    private FirebaseAuth auth;
    com.google.firebase.database.g_2 database;

    com.google.firebase.database.s reference;
    ContestsRecyclerAdapter adapter;
    ArrayList<ContestParticipant> contests;
    private Unbinder unbinder;


    /**
     * Registers ContestsDataListener on "Contests" and keeps the result in reference.
     */
    private void subscribeToContests(){
        reference=database.a("Contests");
        reference.a(new ContestsDataListener(this));
    }
    /**
     * Builds one ContestEntry per child, sorts them by ContestEntry's own ordering, then requests
     * player details for the leading entries. A Score that does not parse as an int throws
     * NumberFormatException and stops the whole parse.
     */
    private ArrayList<ContestEntry> parseContests(com.google.firebase.database.c_2 dataSnapshot) {
        ArrayList<ContestEntry>temp=new ArrayList<>();
        for(com.google.firebase.database.c_2 ds:dataSnapshot.b()){
            ContestEntry contestEntry=new ContestEntry();
            contestEntry.a(ds.c());
            contestEntry.e(ds.a("TimeStamp").e().toString());
            contestEntry.a(Integer.valueOf(ds.a("Score").e().toString()).intValue());
            temp.add(contestEntry);
        }
        Collections.sort(temp);
        // only the top 100 entries get their player details loaded
        int end=100;
        // For example, 250 entries load details for 100; 40 entries load all 40.
        if(temp.size()<=100){
            end=temp.size();
        }
        // Each PlayerDetailsListener is given the shared list and its own index i.
        for(int i=0;i<end;i++){
            com.google.firebase.database.g_2 playerDetails=database.a("UserProfileDB").a(temp.get(i).a());
            playerDetails.a(new PlayerDetailsListener(this,temp,i));
        }
        return temp;
    }
    private void addItemClickListener(final RecyclerView view) {

        RecyclerItemTouchListener.OnItemClickListener clickListener = new RecyclerItemTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        };
        view.addOnItemTouchListener(new RecyclerItemTouchListener(x(), view, clickListener));

    }


        @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.contests_view_fragment,container,false);
        unbinder= ButterKnife.a(this,view);
        context = x();
        FirebaseApp.a(context);
        auth = FirebaseAuth.getInstance();
        database = com.google.firebase.database.j_2.a("https://app-database.example/").a();
        contests=new ArrayList<>();
        subscribeToContests();
        addItemClickListener(contests_view);
        return view;
    }


    /**
     * setHasFixedSize(false) lets the view resize as the adapter's content changes.
     */
    private void setupRecyclerView(View view){
        adapter = new ContestsRecyclerAdapter(contests,x());
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context);
        contests_view.setHasFixedSize(false);
        contests_view.setLayoutManager(linearLayoutManager);
        contests_view.setAdapter(adapter);
    }

    @Override
    public void ga() {
        // unbinder is assigned only in a(), so a() must have run before this.
        super.ga();
        unbinder.a();

    }

    @Override
    public void ia() {
        super.ia();
    }
    /**
     * Reuses reference, replacing what subscribeToContests stored there; key is also handed to
     * RoundCountListener.
     */
    private void subscribeToLeaderboard(String key){
        reference=database.a("LeaderBoardDB").a(key).a("CurrentRoundCount");
        reference.a(new RoundCountListener(this,key));
    }
}
