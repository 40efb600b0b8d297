/*
 * Home screen of the app. Every feature tile sends its click to onClick, which routes it by view
 * id to another activity, a language dialog, a bundled HTML page, a map search or a Navigator
 * helper for sharing, rating or links. onCreate stores the running instance in a static field,
 * which ExitActivity uses to finish this screen and the open helpers pass to Navigator. onCreate
 * also requests fuel prices and fills the spinner, and picking a spinner item shows that city's
 * petrol and diesel prices. The back key opens an exit dialog instead of leaving.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.list.SpinnerItemAdapter;

import com.dallefen.rtoownerinfo.R;

import fuelservice.FuelPriceCallback;
import fuelservice.FuelPriceService;

import fuelmodel.FuelPriceResponse;
import fuelmodel.NamedItem;

import util.Navigator;
import util.StringDecoder;

import common.AdLoader;
import common.BaseActivity;

public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate to the latest created instance. ExitActivity reads it to finish this screen,
     * and the helper methods below pass it to Navigator.
     */
    public static MainActivity instance;
    /**
     * Holds whichever dialog was created last, the exit dialog or the language dialog. Both
     * dialogs' buttons dismiss through this field, so each dialog assigns itself here before it is
     * shown.
     */
    androidx.appcompat.app.AlertDialog exitDialog;
    ProgressBar petrolProgress;
    ProgressBar dieselProgress;
    TextView cityText;
    TextView petrolPriceText;
    TextView dieselPriceText;
    private Spinner fuelSpinner;
    LinearLayout adContainer;

    /**
     * The type is appended to the map search URL as is, so callers write spaces as "+", for
     * example "police+station". The intent is limited to the maps app package. If it cannot be
     * started, the exception is printed and nothing else happens.
     */
    private void openMapsSearch(String type) {
        try {
            Uri gmmIntentUri = Uri.parse("https://www.google.co.in/maps/search/" + type);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the exam screen with the chosen language in the "language" extra. The context argument
     * only builds the intent; the launch goes through Navigator using the static instance.
     */
    private void openRtoExam(Context context, String language) {
        Intent examNavigation = new Intent(context, RTOExamActivity.class);
        examNavigation.putExtra("language", language);
        Navigator.openActivity(MainActivity.instance, examNavigation);
    }

    private void openExamPreparation(Context context, String language) {
        Intent prepNavigation = new Intent(context, ExamPreparationActivity.class);
        prepNavigation.putExtra("language", language);
        Navigator.openActivity(MainActivity.instance, prepNavigation);
    }

    private void openSymbols(Context context) {
        Intent intent = new Intent(context, RTOSymbolsActivity.class);
        Navigator.openActivity(MainActivity.instance, intent);
    }

    private void openWebPage(Context context, String fileName) {
        Intent intent = new Intent(context, RTOWebActivity.class);
        intent.putExtra("fileName", fileName);
        Navigator.openActivity(MainActivity.instance, intent);
    }

    /**
     * Makes this activity the click listener for every tile id that onClick handles, and caches
     * the fuel price views. It must run after setContentView and before onCreate attaches the
     * spinner listener, which relies on fuelSpinner being set.
     */
    private void bindClickListeners() {
        findViewById(R.id.ownerInfo).setOnClickListener(this);
        findViewById(R.id.rtoOffice).setOnClickListener(this);
        findViewById(R.id.licence_details).setOnClickListener(this);
        findViewById(R.id.searchHist).setOnClickListener(this);
        findViewById(R.id.exam).setOnClickListener(this);
        findViewById(R.id.preparations).setOnClickListener(this);
        findViewById(R.id.symbols).setOnClickListener(this);
        findViewById(R.id.getdl).setOnClickListener(this);
        findViewById(R.id.challanrule).setOnClickListener(this);
        findViewById(R.id.form).setOnClickListener(this);
        findViewById(R.id.numberformat).setOnClickListener(this);
        findViewById(R.id.petrolpump).setOnClickListener(this);
        findViewById(R.id.cngpump).setOnClickListener(this);
        findViewById(R.id.hospital).setOnClickListener(this);
        findViewById(R.id.policestation).setOnClickListener(this);
        findViewById(R.id.rtoofficeicon).setOnClickListener(this);
        findViewById(R.id.puccenter).setOnClickListener(this);
        findViewById(R.id.rateUs).setOnClickListener(this);
        findViewById(R.id.pp).setOnClickListener(this);
        findViewById(R.id.shareApp).setOnClickListener(this);
        this.petrolProgress = findViewById(R.id.petrolProgress);
        this.dieselProgress = findViewById(R.id.dieselProgress);
        this.petrolPriceText = findViewById(R.id.petrolPrice);
        this.dieselPriceText = findViewById(R.id.dieselPrice);
        this.cityText = findViewById(R.id.txtCity);
        this.fuelSpinner = findViewById(R.id.fuelSpinner);
    }

    /**
     * Builds the exit dialog from custom_dialog. No only dismisses it, rate opens the rating flow,
     * and yes dismisses it and starts ExitActivity, which finishes this screen and goes to the
     * launcher.
     */
    public void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialog = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        builder.setView(dialog);
        Button noButton = dialog.findViewById(R.id.nobutton);
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    MainActivity.this.exitDialog.dismiss();
                } catch (Exception e) {
                }
            }
        });
        Button rateButton = dialog.findViewById(R.id.ratebutton);
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Navigator.rateApp(view.getContext());
            }
        });
        dialog.findViewById(R.id.yesbutton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.exitDialog.dismiss();
                Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
        // The dialog is stored before show so the button handlers above dismiss this dialog and
        // not an earlier one.
        MainActivity.this.exitDialog = builder.create();
        MainActivity.this.exitDialog.show();
    }

    /**
     * The mode picks the target: 1 is the licence guide page, 2 is the exam and 3 is exam
     * preparation. The Hindi and English buttons pick the language, and any other mode only
     * dismisses the dialog. For example, mode 1 with English opens dl_en.html.
     */
    public void showLanguageDialog(final int mode) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        View dialogSelectLanguage = getLayoutInflater().inflate(R.layout.hin_eng_dialog, null);
        builder.setView(dialogSelectLanguage);
        Button buttonHin = dialogSelectLanguage.findViewById(R.id.hindi);
        buttonHin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.exitDialog.dismiss();
                if (mode == 1) {
                    MainActivity.this.openWebPage(MainActivity.this.getApplicationContext(), "file:///android_asset/dl_hi.html");
                } else if (mode == 2) {
                    MainActivity.this.openRtoExam(MainActivity.this.getApplicationContext(), "Hindi");
                } else if (mode == 3) {
                    MainActivity.this.openExamPreparation(MainActivity.this.getApplicationContext(), "Hindi");
                }

            }
        });
        Button buttonEng = dialogSelectLanguage.findViewById(R.id.english);
        buttonEng.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MainActivity.this.exitDialog.dismiss();
                if (mode == 1) {
                    MainActivity.this.openWebPage(MainActivity.this.getApplicationContext(), "file:///android_asset/dl_en.html");
                } else if (mode == 2) {
                    MainActivity.this.openRtoExam(MainActivity.this.getApplicationContext(), "English");
                } else if (mode == 3) {
                    MainActivity.this.openExamPreparation(MainActivity.this.getApplicationContext(), "English");
                }
            }
        });
        MainActivity.this.exitDialog = builder.create();
        MainActivity.this.exitDialog.show();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        // The cases match the ids registered in bindClickListeners, and any other id falls through
        // to default with no effect.
        switch (v.getId()) {
            case R.id.form:
                Navigator.openActivity(this, new Intent(v.getContext(), RTOFormActivity.class));
                break;
            case R.id.shareApp:
                Navigator.shareApp(v.getContext());
                break;
            case R.id.symbols:
                openSymbols(getApplicationContext());
                break;
            case R.id.ownerInfo:
                intent = new Intent(v.getContext(), OwnerInfoActivity.class);
                Navigator.openActivity(this, intent);
                break;
            case R.id.rtoOffice:
                intent = new Intent(v.getContext(), RTOOfficeActivity.class);
                Navigator.openActivity(this, intent);
                break;
            case R.id.licence_details:
                intent = new Intent(v.getContext(), LicenceDetailsActivity.class);
                Navigator.openActivity(this, intent);
                break;
            case R.id.searchHist:
                intent = new Intent(v.getContext(), RecentSearchesActivity.class);
                Navigator.openActivity(this, intent);
                break;
            case R.id.exam:
                // The numbers are the showLanguageDialog modes: 2 for the exam, 3 for preparation
                // and 1 for the licence guide.
                showLanguageDialog(2);
                break;
            case R.id.preparations:
                showLanguageDialog(3);
                break;
            case R.id.getdl:
                showLanguageDialog(1);
                break;
            case R.id.challanrule:
                openWebPage(getApplicationContext(), "file:///android_asset/rule.html");
                break;
            case R.id.numberformat:
                openWebPage(getApplicationContext(), "file:///android_asset/numberformat.html");
                break;
            case R.id.petrolpump:
                openMapsSearch("PetrolPump");
                break;
            case R.id.cngpump:
                openMapsSearch("cng+pump");
                break;
            case R.id.hospital:
                openMapsSearch("hospital");
                break;
            case R.id.policestation:
                openMapsSearch("police+station");
                break;
            case R.id.rtoofficeicon:
                openMapsSearch("rto+office");
                break;
            case R.id.puccenter:
                openMapsSearch("puc+center");
                break;
            case R.id.rateUs:
                Navigator.rateApp(v.getContext());
                break;
            case R.id.pp:
                Navigator.openLink(v.getContext(), getString(R.string.pp_url));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is set before anything else can read it, because the open helpers and ExitActivity
        // use this static field.
        instance = this;
        adContainer = findViewById(R.id.nativeAdContainer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // False is the home screen's value for the toolbar flag, where the fuel price screen
        // passes true.
        Navigator.setupToolbar(this,toolbar, getString(R.string.rto_owner_info), false);
        AdLoader.loadHomeAd(this, this.adContainer);
        bindClickListeners();
        this.fuelSpinner.setOnItemSelectedListener(this);
        // The fuel price URL is built from two decoded parts joined in this order.
        String decoded = StringDecoder.decode("4s8XaK9bSN9WnVkcigFsXOCgI+3SMiaCLhrE1+p6fPp09f/w1OL43+tJbCsHtu61", getApplicationContext());
        String decodedSuffix = StringDecoder.decode("bFMV0UjkFqGIx5EDy/IRBJgvpf2+b3X93eMj5NU1bGaqxASfgPyCMqCuoLXYbYEU", getApplicationContext());
        decoded += decodedSuffix;
        // On success the spinner is filled with the response items. On failure the message is only
        // printed, and the spinner and price views are left as they were.
        FuelPriceService.instance.getClient().fetchPrices(decoded, new FuelPriceCallback() {
            @Override
            public void onSuccess(FuelPriceResponse response) {
                // Setting the adapter makes the spinner select position 0 and call onItemSelected,
                // which fills the prices for the first item without any user action.
                MainActivity.this.fuelSpinner.setAdapter(new SpinnerItemAdapter(MainActivity.this, R.layout.sp_layout, response.getItems()));
            }

            @Override
            public void onFailure(String message) {
                System.out.println("no fuel reason " + message);
            }
        });
        loadFuelPrices();
    }

    /**
     * Reads the spinner's selected item, which is the same as the position passed in. It shows the
     * price texts, hides both progress bars, and writes the item's city, petrol price and diesel
     * price.
     */
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        NamedItem item = (NamedItem) this.fuelSpinner.getSelectedItem();
        this.petrolPriceText.setVisibility(View.VISIBLE);
        this.dieselPriceText.setVisibility(View.VISIBLE);
        this.petrolProgress.setVisibility(View.GONE);
        this.dieselProgress.setVisibility(View.GONE);
        this.cityText.setText(item.getCity());
        this.petrolPriceText.setText(item.getPetrolPrice());
        this.dieselPriceText.setText(item.getDieselPrice());
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    void loadFuelPrices() {
    }
}
