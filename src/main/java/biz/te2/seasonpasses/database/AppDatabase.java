package biz.te2.seasonpasses.database;

import com.raizlabs.android.dbflow.annotation.Database;

/**
 * The season pass database: SeasonPass, Customer and Barcode tables.
 */
@Database
public class AppDatabase {
}
