package gson.sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

public final class SqlTypeAdapters {
    public static final boolean SQL_AVAILABLE;

    public static TypeAdapterFactory SQL_DATE_FACTORY;

    public static TypeAdapterFactory SQL_TIME_FACTORY;

    public static final TypeAdapterFactory SQL_TIMESTAMP_FACTORY;

    static {
        boolean available = false;

        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException e) {
        }
        SQL_AVAILABLE = available;
        if (SQL_AVAILABLE) {
            SQL_DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            SQL_TIMESTAMP_FACTORY = null;
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
        }
    }
}
