/*
 * Builds a settings-style screen of cards for about, privacy, terms, contact and logout, all
 * routed through this fragment's onClick. Each information card opens its own activity. The logout
 * card clears the stored login and pin data, opens the login screen and finishes the hosting
 * activity.
 */
package com.pridarix.home.home.bottom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridarix.R;
import com.pridarix.login.LoginPrefrences;
import com.pridarix.login.LoginScreenActivity;
import com.pridarix.privacypolicy.AboutUsActivity;
import com.pridarix.privacypolicy.ContactUsActivity;
import com.pridarix.privacypolicy.PrivacyActivity;
import com.pridarix.privacypolicy.TermsActivity;

public class OtherFragment extends Fragment implements View.OnClickListener {

    CardView cardAbout,cardPrivacy,cardTerms,cardContact,cardLogout;

    /**
     * The framework recreates fragments through a public no-argument constructor, for example
     * after a configuration change, so none with parameters can replace it.
     */
    public OtherFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_other, container, false);

        cardAbout = (CardView) view.findViewById(R.id.fragment_other_card_about);
        cardPrivacy = (CardView) view.findViewById(R.id.fragment_other_card_privacy);
        cardTerms = (CardView) view.findViewById(R.id.fragment_other_card_terms);
        cardContact = (CardView) view.findViewById(R.id.fragment_other_contacts);
        cardLogout = (CardView) view.findViewById(R.id.fragment_other_logout);

        cardAbout.setOnClickListener(this);
        cardPrivacy.setOnClickListener(this);
        cardTerms.setOnClickListener(this);
        cardContact.setOnClickListener(this);
        cardLogout.setOnClickListener(this);

        return view;
    }


    /**
     * Each card id maps to one case. A card without a setOnClickListener call in onCreateView
     * never reaches this method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){



            case R.id.fragment_other_card_about:
                Intent intentAbout = new Intent(getActivity(),AboutUsActivity.class);
                startActivity(intentAbout);
                break;


            case R.id.fragment_other_card_privacy:
                Intent intentprivacy = new Intent(getActivity(),PrivacyActivity.class);
                startActivity(intentprivacy);
                break;


            case R.id.fragment_other_card_terms:
                Intent intentTerms = new Intent(getActivity(),TermsActivity.class);
                startActivity(intentTerms);
                break;


            case R.id.fragment_other_contacts:
                Intent intentContacts = new Intent(getActivity(),ContactUsActivity.class);
                startActivity(intentContacts);
                break;


            // Login and pin preferences are both cleared before navigating, so the login screen
            // starts with no stored session.
            case R.id.fragment_other_logout:
                LoginPrefrences loginPrefrences = new LoginPrefrences();
                loginPrefrences.removeData(loginPrefrences.getLoginPreferences(loginPrefrences,getContext()));
                loginPrefrences.removePinData(loginPrefrences.getOtpPreferences(loginPrefrences, getContext()));

                Intent intent = new Intent(getActivity(), LoginScreenActivity.class);
                startActivity(intent);
                // finish() removes the hosting activity, so pressing Back on the login screen does
                // not return to it.
                getActivity().finish();
                break;

        }
    }
}
