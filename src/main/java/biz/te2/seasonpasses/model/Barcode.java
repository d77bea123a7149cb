/*
 * A DBFlow row holding a season pass's barcode data, tied to its pass through the seasonPassId
 * column.
 */
package biz.te2.seasonpasses.model;

import biz.te2.seasonpasses.database.AppDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = AppDatabase.class)
public class Barcode extends BaseModel {

    @PrimaryKey(autoincrement = true)
    long id;

    @Column
    String data;

    @Column
    long seasonPassId;

    /**
     * Not a column and transient, so once stored, only seasonPassId links the row to its pass.
     */
    transient SeasonPass seasonPass;

    public String getData() {
        return data;
    }

    public void setSeasonPass(SeasonPass seasonPass) {
        this.seasonPass = seasonPass;
    }

    public void setSeasonPassId(long seasonPassId) {
        this.seasonPassId = seasonPassId;
    }
}
