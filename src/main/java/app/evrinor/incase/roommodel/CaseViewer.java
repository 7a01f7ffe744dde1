package app.evrinor.incase.roommodel;

import lombok.Data;

/**
 * The case viewer that CaseUpdate's foreign-key annotation names as its parent. The schema is the
 * generated _Impl SQL, which keeps no table for it.
 */
@Data
public class CaseViewer {
    private Long id;
}
