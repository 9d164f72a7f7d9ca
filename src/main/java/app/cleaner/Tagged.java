package app.cleaner;

// Marker interface — no methods
public interface Tagged {}
