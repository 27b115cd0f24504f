/* Stand-in for the document kernel (the kernel can't be had): a finder's criteria, result columns and sort. */
package so.kernel.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FinderInfo {
  private final Map<String, SearchableInfo> criteria = new LinkedHashMap<>();
  private final Map<DataPath, Object> columns = new LinkedHashMap<>();
  /** The window's size and skin: the stand-in has no window, so they are only recorded. */
  private final Map<String, Object> settings = new HashMap<>();
  private List<DataPath> sort = List.of();
  private int sortOrder = 1;

  public FinderInfo() {
    define_FinderModel();
  }

  protected abstract void define_FinderModel();

  public static DataPath ds(String name) {
    return new DataPath(List.of()).ds(name);
  }

  public static DataPath de(String name) {
    return ds(name);
  }

  public static List<DataPath> getList(DataPath... paths) {
    return List.of(paths);
  }

  public void addFinder_SearchFld(DataPath path, Object label, String type) {
    criteria.put(path.toString(), new SearchableInfo(path, label, type));
  }

  public void addFinder_SearchFld(DataPath path, Object label, String type, int size) {
    addFinder_SearchFld(path, label, type);
  }

  public void addFinder_SearchFld(DataPath path, Object label, String type, String format) {
    addFinder_SearchFld(path, label, type);
  }

  public void addFinder_ViewFld(DataPath path, Object label) {
    columns.put(path, label);
  }

  public void addFinder_ViewFld(DataPath path, Object label, String format) {
    addFinder_ViewFld(path, label);
  }

  public void addFinder_ViewFld(DataPath path, Object label, String format, int width) {
    addFinder_ViewFld(path, label);
  }

  public void setDefaultSort(DataPath path, int order) {
    setDefaultSort(List.of(path), order);
  }

  /** Order 1 ascending, 2 descending. */
  public void setDefaultSort(List<DataPath> paths, int order) {
    sort = paths;
    sortOrder = order;
  }

  public SearchableInfo getSearchFldInfo(DataPath path) {
    return criteria.get(path.toString());
  }

  /** Host: the documents that meet every criterion given a value, in the default sort. */
  public List<DataSet> search(List<? extends DataSet> documents) {
    List<DataSet> found = new ArrayList<>();
    for (DataSet doc : documents) {
      if (criteria.values().stream().allMatch(c -> c.findItemStructure.accepts(c.path.content(doc)))) {
        found.add(doc);
      }
    }
    Comparator<DataSet> bySort = (a, b) -> {
      for (DataPath path : sort) {
        int c = FindItemStructure.compare(path.content(a), path.content(b));
        if (c != 0) {
          return c;
        }
      }
      return 0;
    };
    found.sort(sortOrder == 2 ? bySort.reversed() : bySort);
    return found;
  }

  /** Host: a found document's column values under the column labels' text. */
  public Map<String, Object> getColumns(DataSet document) {
    Map<String, Object> values = new LinkedHashMap<>();
    columns.forEach((path, label) -> values.put(label.toString(), path.content(document)));
    return values;
  }

  public boolean isMaximizable() {
    return false;
  }

  public void setDefaultSize(int width, int height) {
    settings.put("size", width + "x" + height);
  }

  public void setDefaultCriteriaSize(int width, int height) {
    settings.put("criteriaSize", width + "x" + height);
  }

  public void setStatusSearching(boolean searching) {
    settings.put("statusSearching", searching);
  }

  public void setResultBackground(java.awt.Color color) {
    settings.put("resultBackground", color);
  }

  public void setResultGridColor(java.awt.Color color) {
    settings.put("resultGridColor", color);
  }

  public void setShowGrid(boolean show) {
    settings.put("showGrid", show);
  }

  public void setShowHorizontalLines(boolean show) {
    settings.put("showHorizontalLines", show);
  }

  public void setShowVerticalLines(boolean show) {
    settings.put("showVerticalLines", show);
  }

  public void setRowMargin(int margin) {
    settings.put("rowMargin", margin);
  }

  /** A criterion: its path, label, type and value. */
  public static class SearchableInfo {
    final DataPath path;
    final Object label;
    final String type;
    final FindItemStructure findItemStructure = new FindItemStructure();

    SearchableInfo(DataPath path, Object label, String type) {
      this.path = path;
      this.label = label;
      this.type = type;
    }

    public FindItemStructure getFindItemStructure() {
      return findItemStructure;
    }
  }
}
