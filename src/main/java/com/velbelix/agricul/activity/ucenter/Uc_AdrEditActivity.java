/*
 * Adds a new delivery address or edits one passed in the intent extra "item". In edit mode the
 * form fields and the province, city, county and street ids are filled from that item. On save,
 * the item's id and default flag are kept. Region fields cascade: tapping one fetches the list
 * under the id chosen one level up, and showPicker presents such lists through PickCallback. Save
 * collects every validation error into one message, or sends the most specific region id to
 * saveAddress.
 */
package com.velbelix.agricul.activity.ucenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.base.BusinessBaseActivity;
import com.velbelix.agricul.bean.normal.LocationDetail;
import com.velbelix.agricul.bean.normal.uc.Uc_AdrListItemBean;
import com.velbelix.agricul.utils.CollectionUtils;
import com.velbelix.agricul.view.AppDialog;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_uc_adredit)
public class Uc_AdrEditActivity extends BusinessBaseActivity {

    @ViewInject(R.id.contactName)
    EditText contactNameEdit ;

    @ViewInject(R.id.contactPhone)
    EditText contactPhoneEdit ;

    @ViewInject(R.id.et_province)
    TextView provinceText ;

    @ViewInject(R.id.et_city)
    TextView cityText ;

    @ViewInject(R.id.et_area)
    TextView countyText ;

    @ViewInject(R.id.et_street)
    TextView streetText ;

    @ViewInject(R.id.address)
    EditText addressEdit ;

    /**
     * Null in add mode, and the title, the saved id and the default flag all branch on this.
     */
    private Uc_AdrListItemBean addressItem ;

    private PickCallback pickCallback ;

    /**
     * These ids drive both the cascading region fetches and the id chosen on save. A blank id
     * blocks the fetch for the level below it.
     */
    String provinceId ;
    String cityId ;
    String countyId ;
    String streetId ;

    /**
     * The region id actually sent to saveAddress; onSaveClick clears and recomputes it on every
     * tap.
     */
    String selectedId ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        try{
            // With no "item" extra this yields null, which puts the screen in add mode.
            addressItem = (Uc_AdrListItemBean) getIntent().getSerializableExtra("item") ;
        }catch (NullPointerException npe){
            npe.printStackTrace();
        }
        getTitleBar().setTitle(addressItem == null ? "添加收货地址" : "编辑收货地址");
        hide();
        loadData();
    }

    public void hide() {
        super.hide();
    }

    public void loadData() {
        super.loadData();
        if(addressItem != null){
            addressEdit.setText(addressItem.getAddress());
            contactNameEdit.setText(addressItem.getContactName());
            contactPhoneEdit.setText(addressItem.getContactPhone());
            // Each level is checked on its own, so a street record missing some levels fills only
            // the levels it has.
            if(addressItem.getStreet() != null){
                if(addressItem.getStreet().getProvince() != null){
                    provinceId = addressItem.getStreet().getProvince().getId();
                    provinceText.setText(addressItem.getStreet().getProvince().getName());
                }
                if(addressItem.getStreet().getCity() != null){
                    cityId = addressItem.getStreet().getCity().getId();
                    cityText.setText(addressItem.getStreet().getCity().getName());
                }
                if(addressItem.getStreet().getCounty() != null){
                    countyId = addressItem.getStreet().getCounty().getId();
                    countyText.setText(addressItem.getStreet().getCounty().getName());
                }
                if(addressItem.getStreet().getStreet() != null){
                    // In edit mode the street id also seeds selectedId.
                    streetId = selectedId = addressItem.getStreet().getStreet().getId() ;
                    streetText.setText(addressItem.getStreet().getStreet().getName());
                }
            }
        }
    }

    @Event(R.id.btn_save)
    private void onSaveClick(View v){
        // Messages accumulate so the user sees all missing fields in one dialog.
        String msg = "" ;
        selectedId = "" ;
        if(!CollectionUtils.isNotBlank(contactNameEdit.getText().toString())){
            msg += "收货人不能空\n" ;
        }
        if(!CollectionUtils.isNotBlank(contactPhoneEdit.getText().toString())){
            msg += "收货人电话不能空\n" ;
        }
        if(!CollectionUtils.isNotBlank(addressEdit.getText().toString())){
            msg += "详细地址不能空\n" ;
        }
        // Picks the most specific region: street, then county, then city. For example, with
        // streetId blank and countyId "12", selectedId becomes "12". A province alone is not
        // enough: then cityId is blank and the "请选择一个地方" message is added.
        selectedId = CollectionUtils.isNotBlank(streetId) ? streetId : countyId;
        selectedId = CollectionUtils.isNotBlank(selectedId) ? selectedId : cityId;
        if(!CollectionUtils.isNotBlank(selectedId)){
            msg += "请选择一个地方\n" ;
        }
        if(CollectionUtils.isNotBlank(msg)){
            AppDialog.showInfo(msg);
        }else{
            // Add mode sends id "" and default "0". Edit mode sends the item's own id and its
            // isDefault value.
            ApiService.saveAddress(addressItem == null ? "" : addressItem.getId(), contactNameEdit.getText().toString(),
                    contactPhoneEdit.getText().toString(), selectedId, addressEdit.getText().toString(), addressItem == null ? "0" : String.valueOf(addressItem.getIsDefault()),
                    new AdrEditCallback(Uc_AdrEditActivity.this));
        }
    }

    /**
     * 加载省份列表
     * @param v
     */
    @Event(R.id.et_province)
    private void onLoadProvincesClick(View v){
        ApiService.fetchProvinces(new ProvinceListCallback(Uc_AdrEditActivity.this));
    }

    @Event(R.id.et_city)
    private void onPickProvinceClick(View v){
        // Tapping the city field loads the cities of provinceId, so a province id must already be
        // set. The area and street fields follow the same pattern one level down.
        if(!CollectionUtils.isNotBlank(provinceId)){
            // Without a province only a debug message is logged and no request is made.
            logDebug("请先选择省");
        }else{
            ApiService.fetchCitiesByProvince(provinceId,new CityListCallback(Uc_AdrEditActivity.this));
        }
    }

    @Event(R.id.et_area)
    private void onPickCityClick(View v){
        if(!CollectionUtils.isNotBlank(cityId)){
            logDebug("请先选择城市");
        }else{
            ApiService.fetchCountiesByCity(cityId,new AreaListCallback(Uc_AdrEditActivity.this));
        }
    }

    @Event(R.id.et_street)
    private void onPickCountyClick(View v){
        if(!CollectionUtils.isNotBlank(countyId)){
            logDebug("请先选择地区");
        }else{
            ApiService.fetchStreetsByCounty(countyId,new StreetListCallback(Uc_AdrEditActivity.this));
        }
    }

    /**
     * Labels keep the list's order, so an index picked in the dialog maps straight back to
     * detailList.
     */
    String[] toNameArray(List<LocationDetail> detailList){
        String[] names = new String[detailList.size()];
        for(int i = 0; i < detailList.size(); i++){
            names[i] = detailList.get(i).getName();
        }
        return names ;
    }

    /**
     * Shows the errors array as the dialog's items. DialogClickListener receives the tapped item
     * and forwards it to callback.
     */
    void showPicker(String title, String[] errors, final PickCallback callback){
        AlertDialog.Builder dialog = new AlertDialog.Builder(Uc_AdrEditActivity.this);
        dialog.setTitle(title);
        dialog.setItems(errors, new DialogClickListener(this, callback));
        dialog.show();
    }

    /**
     * Receives the index of the tapped picker item, matching the array given to showPicker.
     */
    public interface PickCallback{
        void onPicked(int which);
    }
}
