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
            customer = readLinked(Customer.class);
        }
        return customer;
    }

    public Barcode getBarcode() {
        if (barcode == null) {
            barcode = readLinked(Barcode.class);
        }
        return barcode;
    }

    private <T> T readLinked(Class<T> table) {
        return SQLite.select().from(table).where(new Property<Long>(table, "seasonPassId").eq(id)).querySingle();
    }
}
