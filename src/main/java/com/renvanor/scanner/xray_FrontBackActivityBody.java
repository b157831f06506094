/*
 * Lets the user pick the front or back view of the body, then forwards the genderid and skinid
 * extras it received to xray_GalleryImageActivityBody, adding the choice as frontbackid (1 front,
 * 2 back). The two option layouts write selectedPortion and portionSelected, and the next button
 * reads them. Until an option is tapped, selectedPortion is 0 and next only reveals the warning
 * text. The preview swaps between front and back drawings by genderId, where 1 picks the male set
 * and any other value the female set.
 */
package com.renvanor.scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

public class xray_FrontBackActivityBody extends AdBaseActivity {

	public Button nextButton;
	public TextView warningText;
	public RelativeLayout frontButtonLayout;
	public RelativeLayout backButtonLayout;
	public ImageView frontImage, backImage;
	public ImageView frontCheckRing, backCheckRing;

	/**
	 * 0 until an option is tapped, then 1 for front or 2 for back; this exact value is sent on as
	 * frontbackid.
	 */
	public int selectedPortion = 0;
	/**
	 * Both options set this to 1, so it only marks that some choice was made, not which one.
	 */
	public int portionSelected = 0;
	public ImageView bodyGenderImage;

	@Override
	public void onBackPressed() {
		// Finishing is left to the callback handed to afterBackAd rather than done here.
		afterBackAd(new va6.a() {
			@Override
			public void a() {
				finish();
			}
		});
	}

	@Override
	public void onCreate( Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xray_activity_front_back);
		showChoiceNativeAd();



		nextButton = (Button) findViewById(R.id.btnnext);
		warningText = (TextView) findViewById(R.id.txtwarning);

		backCheckRing = (ImageView) findViewById(R.id.ivCheckRing2);
		frontCheckRing = (ImageView) findViewById(R.id.ivCheckRing);
		bodyGenderImage = findViewById(R.id.iv_body_gender);

		frontImage = (ImageView) findViewById(R.id.front_iv);
		backImage = (ImageView) findViewById(R.id.back_iv);


		Intent intent = getIntent();
		// Both ids default to 0 when absent; they are captured as finals so the listeners can pass
		// them on unchanged.
		final int genderId = intent.getIntExtra("genderid", 0);
		final int skinId = intent.getIntExtra("skinid", 0);


		findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});


		// The initial preview is the front drawing; genderId 1 selects male, and anything else,
		// including the default 0, selects female.
		if (genderId == 1)
			bodyGenderImage.setBackgroundResource(R.drawable.ic_male_big);
		else bodyGenderImage.setBackgroundResource(R.drawable.ic_female_big);

		frontButtonLayout = (RelativeLayout) findViewById(R.id.btnfront);

		backButtonLayout = (RelativeLayout) findViewById(R.id.btnbacks);

		frontButtonLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				backCheckRing.setImageResource(R.drawable.unchecked_ring);
				frontCheckRing.setImageResource(R.drawable.selected_ring);
				warningText.setVisibility(TextView.GONE);

				selectedPortion = 1;
				portionSelected = 1;

				if (genderId == 1) {
					bodyGenderImage.setBackgroundResource(R.drawable.ic_male_big);
				} else
					bodyGenderImage.setBackgroundResource(R.drawable.ic_female_big);
			}
		});

		backButtonLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				backCheckRing.setImageResource(R.drawable.selected_ring);
				frontCheckRing.setImageResource(R.drawable.unchecked_ring);
				warningText.setVisibility(TextView.GONE);
				// Back is stored as 2, the value the next screen receives as frontbackid.
				selectedPortion = 2;
				portionSelected = 1;


				if (genderId == 1) {
					bodyGenderImage.setBackgroundResource(R.drawable.ic_back_male);
				} else
					bodyGenderImage.setBackgroundResource(R.drawable.ic_back_female);


			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View arg0) {

				// selectedPortion is tested first, so an untouched screen shows the warning
				// instead of moving on; tapping either option hides it again.
				if (selectedPortion == 0) {
					warningText.setVisibility(TextView.VISIBLE);
				} else if (portionSelected == 1) {
					afterNextAd(new va6.a() {
						@Override
						public void a() {
							// The finish() after startActivity removes this screen from the back
							// stack, so backing out of the gallery step does not return here.
							startActivity(
									new Intent(xray_FrontBackActivityBody.this, xray_GalleryImageActivityBody.class)
											.putExtra("genderid", genderId)
											.putExtra("skinid", skinId)
											.putExtra("frontbackid", selectedPortion)


							);
							finish();
						}
					});


				} else {
					Toast.makeText(xray_FrontBackActivityBody.this, "Please Select Body Portion", Toast.LENGTH_SHORT).show();
				}


			}
		});

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
