package biz.te2.seasonpasses.model;

import biz.te2.seasonpasses.database.AppDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A season pass as the API sends it. Its customer and barcode are rows of their own tables,
 * linked by seasonPassId, and are read back from there when a stored pass is loaded.
 */
@Table(database = AppDatabase.class)
public class SeasonPass extends BaseModel {

    @PrimaryKey(autoincrement = true)
    long id;

    @Column
    String passDescription;

    @Column
    boolean isNew = true;

    Customer customer;

    Barcode barcode;

    public long getId() {
        return id;
    }

    public String getPassDescription() {
        return passDescription;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public Customer getCustomer() {
        if (customer == null) {
            customer = SQLite.select().from(Customer.class).where(new Property<Long>(Customer.class, "seasonPassId").eq(id)).querySingle();
        }
        return customer;
    }

    public Barcode getBarcode() {
        if (barcode == null) {
            barcode = SQLite.select().from(Barcode.class).where(new Property<Long>(Barcode.class, "seasonPassId").eq(id)).querySingle();
        }
        return barcode;
    }
}
