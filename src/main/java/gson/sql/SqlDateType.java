package gson.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;

public class SqlDateType extends DefaultDateTypeAdapter.DateType<Date> {
}
