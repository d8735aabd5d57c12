package gson.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Timestamp;

public class SqlTimestampType extends DefaultDateTypeAdapter.DateType<Timestamp> {
}
